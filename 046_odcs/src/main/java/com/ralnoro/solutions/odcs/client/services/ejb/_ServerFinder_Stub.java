/*
 * A client-side proxy for the ServerFinder remote EJB interface over RMI-IIOP, covering its
 * business methods and the inherited javax.ejb.EJBObject methods. Each method first asks
 * Util.isLocal where the target lives. If it is remote, the method marshals its arguments with
 * _request and write_value, sends them with _invoke, reads the reply with read_value or a typed
 * read, and always hands the reply stream back through _releaseReply. If it is local, the method
 * calls the servant directly on copies of its arguments, between _servant_preinvoke and
 * _servant_postinvoke. The static Class fields are filled lazily by loadClass and shared by every
 * method and every instance.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

/**
 * Extending javax.rmi.CORBA.Stub supplies _request, _invoke, _releaseReply, _servant_preinvoke,
 * _servant_postinvoke and _orb from the CORBA ObjectImpl base. These all work through the object
 * reference's delegate, so an instance must be connected to a reference before any method here can
 * succeed.
 */
public class _ServerFinder_Stub extends javax.rmi.CORBA.Stub implements ServerFinder {

    /**
     * These are the repository ids this stub answers to: the ServerFinder in this package,
     * javax.ejb.EJBObject, and the ServerFinder in the parent services package, which is the type
     * the local path casts servants to. Each uses the RMI: id form with a fixed hash field, and an
     * entry that differs from the server's id for the same type breaks narrowing to this stub.
     */
    private static final String[] _type_ids = {
            "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ServerFinder:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.ServerFinder:0000000000000000"
            };

    /**
     * Returns the shared static array itself rather than a copy. A caller that writes into it
     * changes the ids reported by every instance of this stub.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * write_value takes a Serializable, and Java arrays implement Serializable, so this cast lets
     * the array arguments below be passed straight through. For any array or null it cannot fail.
     */
    private java.io.Serializable cast_array(Object obj) {
        return (java.io.Serializable)obj;
    }

    /**
     * Resolves a class by name through Class.forName, which also accepts array descriptor names
     * such as [L...ServerDTO; for ServerDTO[]. The handlers below catch only CORBA exceptions, and
     * on the local path the lookup runs before the try block, so a failed lookup reaches the
     * caller of any method unchanged.
     */
    static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            // Only the message of the ClassNotFoundException is kept; it is not attached as the
            // cause.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Returns the ServerDTO for the code string i0 under the security context i1. The isLocal
     * check sits inside the loop, so each pass re-decides the branch: a pass that finds no local
     * servant can take the remote branch the next time. This pattern repeats in every method
     * below.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO findByCode(java.lang.String i0, com.ralnoro.svcs.authentication.client.SecurityContext i1) throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            // isLocal asks the reference's delegate whether the servant lives in this ORB. When it
            // does not, the call goes out as a GIOP request.
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                // _in is declared outside the inner try so that the finally block can release
                // whichever stream was assigned last, whether the normal reply or the exception
                // reply.
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        // The operation name must match the name the server dispatches on. The
                        // true flag asks for a reply, so _invoke blocks until one arrives.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findByCode",true);
                        // Each Class argument comes from its static cache field, and loadClass is
                        // called and its result stored only while the field is still null.
                        // write_value uses this class as the declared type of the value it
                        // marshals.
                        _out.write_value(i0,(stringClass != null)?stringClass:(stringClass = loadClass("java.lang.String")));
                        // Arguments are written in parameter order, and the server unmarshals them
                        // in that same order. Swapping these two writes would make the server read
                        // a String where it expects a SecurityContext.
                        _out.write_value(i1,(securityContextClass != null)?securityContextClass:(securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // _invoke sends the request and waits. A user exception from the server
                        // surfaces as ApplicationException, and a request the ORB must resend, for
                        // example after a location forward, surfaces as RemarshalException.
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        java.lang.Object _result = _in.read_value((serverDtoClass != null)?serverDtoClass:(serverDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
                        return (com.ralnoro.solutions.odcs.client.model.ServerDTO)_result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        // The exception's own reply stream replaces _in, so the finally block
                        // releases this stream as well.
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                        // The repository id of the server's exception comes first in the stream.
                        // findByCode declares no checked exception beyond RemoteException, so
                        // every id, whatever it names, becomes an UnexpectedException carrying
                        // that id as its message.
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        // Goes back to the top of the loop and builds a brand new request. The
                        // finally block still runs first and releases the current stream.
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    // CORBA system exceptions, such as communication failures or a missing object,
                    // are mapped to the matching RemoteException subclass and thrown in place of
                    // the CORBA exception.
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    // Runs on every exit from the remote branch, including return, throw and
                    // continue.
                    _releaseReply(_in);
                }
            } else {
                // Asks the delegate for a local servant for this operation, passing the parent
                // ServerFinder interface as the expected type. That is the interface the servant
                // is cast to a few lines below.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findByCode",(serverFinderClass != null)?serverFinderClass:(serverFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerFinder")));
                if (_so == null) {
                    // A null ServantObject means the servant cannot be used in-process at this
                    // moment. The loop starts over and asks isLocal again, and _servant_postinvoke
                    // must not be called for a null.
                    continue;
                }
                try {
                    // copyObjects copies both arguments in one pass, so an object reachable from
                    // both stays shared between the two copies. The servant therefore works on
                    // copies and cannot change the caller's objects, which matches the
                    // pass-by-value behaviour of the remote branch.
                    Object[] _o = javax.rmi.CORBA.Util.copyObjects(new Object[]{i0, i1}, _orb());
                    java.lang.String copy1 = (java.lang.String)_o[0];
                    com.ralnoro.svcs.authentication.client.SecurityContext copy2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_o[1];
                    com.ralnoro.solutions.odcs.client.model.ServerDTO result = ((com.ralnoro.solutions.odcs.client.services.ServerFinder)_so.servant).findByCode(copy1, copy2);
                    // The result is copied back through the ORB as well, so the caller never holds
                    // the servant's own object.
                    return (com.ralnoro.solutions.odcs.client.model.ServerDTO)javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    // Whatever the servant throws, checked or not, is first copied and then passed
                    // to wrapException. That turns it into the client-side form a remote call
                    // would have produced, so the caller sees the same exception types on both
                    // branches.
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    // Every non-null _servant_preinvoke must be paired with _servant_postinvoke.
                    // The finally block guarantees this after both a return and a throw.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns ServerDTOs for the ids held in an untyped Collection, under security context i1.
     * Elements travel with the collection's own serialized form, so every element must be
     * serializable for marshalling to succeed.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO[] findByIds(java.util.Collection i0, com.ralnoro.svcs.authentication.client.SecurityContext i1) throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findByIds",true);
                        // The explicit cast throws ClassCastException before anything is sent if
                        // the collection's runtime class is not Serializable. No handler here
                        // catches it, so it reaches the caller as is, and the finally block
                        // releases a still-null _in.
                        _out.write_value((java.io.Serializable)i0,(collectionClass != null)?collectionClass:(collectionClass = loadClass("java.util.Collection")));
                        _out.write_value(i1,(securityContextClass != null)?securityContextClass:(securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        // Array results are loaded by their descriptor name. The same
                        // serverDtoArrayClass field is reused by get(ServerID[]), getServers and
                        // getVerifiedServers.
                        java.lang.Object _result = _in.read_value((serverDtoArrayClass != null)?serverDtoArrayClass:(serverDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ServerDTO;")));
                        return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])_result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findByIds",(serverFinderClass != null)?serverFinderClass:(serverFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerFinder")));
                if (_so == null) {
                    continue;
                }
                try {
                    // The collection is copied together with the context, so anything the servant
                    // adds or removes never shows up in the caller's collection.
                    Object[] _o = javax.rmi.CORBA.Util.copyObjects(new Object[]{i0, i1}, _orb());
                    java.util.Collection copy1 = (java.util.Collection)_o[0];
                    com.ralnoro.svcs.authentication.client.SecurityContext copy2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_o[1];
                    com.ralnoro.solutions.odcs.client.model.ServerDTO[] result = ((com.ralnoro.solutions.odcs.client.services.ServerFinder)_so.servant).findByIds(copy1, copy2);
                    return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Maps an array of VCubeID to the matching array of ServerID under security context i1. Array
     * argument and array result are both marshalled as boxed value arrays.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerID[] findIdsByVCubeIds(com.ralnoro.solutions.odcs.client.model.VCubeID[] i0, com.ralnoro.svcs.authentication.client.SecurityContext i1) throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findIdsByVCubeIds",true);
                        // cast_array lets the VCubeID[] pass as a Serializable. The declared type
                        // is the array class, so the whole array, element classes included, is
                        // written as one value.
                        _out.write_value(cast_array(i0),(vCubeIdArrayClass != null)?vCubeIdArrayClass:(vCubeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")));
                        _out.write_value(i1,(securityContextClass != null)?securityContextClass:(securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        // serverIdArrayClass serves here as the return type and, in
                        // get(ServerID[]), as the argument type, so whichever method runs first
                        // fills the cache for both.
                        java.lang.Object _result = _in.read_value((serverIdArrayClass != null)?serverIdArrayClass:(serverIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ServerID;")));
                        return (com.ralnoro.solutions.odcs.client.model.ServerID[])_result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findIdsByVCubeIds",(serverFinderClass != null)?serverFinderClass:(serverFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerFinder")));
                if (_so == null) {
                    continue;
                }
                try {
                    Object[] _o = javax.rmi.CORBA.Util.copyObjects(new Object[]{i0, i1}, _orb());
                    com.ralnoro.solutions.odcs.client.model.VCubeID[] copy1 = (com.ralnoro.solutions.odcs.client.model.VCubeID[])_o[0];
                    com.ralnoro.svcs.authentication.client.SecurityContext copy2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_o[1];
                    com.ralnoro.solutions.odcs.client.model.ServerID[] result = ((com.ralnoro.solutions.odcs.client.services.ServerFinder)_so.servant).findIdsByVCubeIds(copy1, copy2);
                    return (com.ralnoro.solutions.odcs.client.model.ServerID[])javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Fetches a single ServerDTO by its ServerID. This is one of two Java overloads named get,
     * which must reach different server operations.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO get(com.ralnoro.solutions.odcs.client.model.ServerID i0, com.ralnoro.svcs.authentication.client.SecurityContext i1) throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        // Overloaded names are mangled: the method name, two underscores, then
                        // each parameter's fully qualified type with dots replaced by underscores,
                        // the parameters separated by two underscores. ServerID in package
                        // ...client.model, for example, becomes ..._client_model_ServerID. This
                        // keeps the operation apart from the array overload below.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("get__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_svcs_authentication_client_SecurityContext",true);
                        _out.write_value(i0,(serverIdClass != null)?serverIdClass:(serverIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerID")));
                        _out.write_value(i1,(securityContextClass != null)?securityContextClass:(securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        java.lang.Object _result = _in.read_value((serverDtoClass != null)?serverDtoClass:(serverDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
                        return (com.ralnoro.solutions.odcs.client.model.ServerDTO)_result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // The local path passes the same mangled name to _servant_preinvoke, so both
                // branches identify the same operation.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_svcs_authentication_client_SecurityContext",(serverFinderClass != null)?serverFinderClass:(serverFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerFinder")));
                if (_so == null) {
                    continue;
                }
                try {
                    Object[] _o = javax.rmi.CORBA.Util.copyObjects(new Object[]{i0, i1}, _orb());
                    com.ralnoro.solutions.odcs.client.model.ServerID copy1 = (com.ralnoro.solutions.odcs.client.model.ServerID)_o[0];
                    com.ralnoro.svcs.authentication.client.SecurityContext copy2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_o[1];
                    com.ralnoro.solutions.odcs.client.model.ServerDTO result = ((com.ralnoro.solutions.odcs.client.services.ServerFinder)_so.servant).get(copy1, copy2);
                    return (com.ralnoro.solutions.odcs.client.model.ServerDTO)javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Batch form of get: takes a ServerID array and returns a ServerDTO array, both as boxed value
     * arrays.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO[] get(com.ralnoro.solutions.odcs.client.model.ServerID[] i0, com.ralnoro.svcs.authentication.client.SecurityContext i1) throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        // An array parameter appears in the mangled name in its boxed form:
                        // org_omg_boxedRMI, the element's package with underscores, seq1 for one
                        // dimension, then the element type. Only this part separates it from the
                        // single-id overload.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("get__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ServerID__com_ralnoro_svcs_authentication_client_SecurityContext",true);
                        // The ServerID[] goes out through cast_array, with the array class as its
                        // declared type, exactly as the VCubeID[] does in findIdsByVCubeIds.
                        _out.write_value(cast_array(i0),(serverIdArrayClass != null)?serverIdArrayClass:(serverIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ServerID;")));
                        _out.write_value(i1,(securityContextClass != null)?securityContextClass:(securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        java.lang.Object _result = _in.read_value((serverDtoArrayClass != null)?serverDtoArrayClass:(serverDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ServerDTO;")));
                        return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])_result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ServerID__com_ralnoro_svcs_authentication_client_SecurityContext",(serverFinderClass != null)?serverFinderClass:(serverFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerFinder")));
                if (_so == null) {
                    continue;
                }
                try {
                    Object[] _o = javax.rmi.CORBA.Util.copyObjects(new Object[]{i0, i1}, _orb());
                    com.ralnoro.solutions.odcs.client.model.ServerID[] copy1 = (com.ralnoro.solutions.odcs.client.model.ServerID[])_o[0];
                    com.ralnoro.svcs.authentication.client.SecurityContext copy2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_o[1];
                    // The servant's overload is chosen by the static type of copy1, ServerID[], so
                    // this calls the array form and not get(ServerID, SecurityContext).
                    com.ralnoro.solutions.odcs.client.model.ServerDTO[] result = ((com.ralnoro.solutions.odcs.client.services.ServerFinder)_so.servant).get(copy1, copy2);
                    return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the home of the bean behind this reference. It takes no arguments, so nothing is
     * written into the request body.
     */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                // Uses the plain CORBA stream types because the reply carries an object reference
                // rather than a value type.
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        // The getter getEJBHome is sent as the attribute operation _get_EJBHome,
                        // the name the server expects for a read-only property.
                        org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome",true);
                        _in = _invoke(_out);
                        // read_Object with the EJBHome class reads the reference and returns it
                        // typed as that class, which makes the cast succeed.
                        return (javax.ejb.EJBHome)_in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // The five EJBObject methods check the servant against javax.ejb.EJBObject rather
                // than ServerFinder, since that is the type the servant is cast to here.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBHome",(ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (_so == null) {
                    continue;
                }
                try {
                    javax.ejb.EJBHome result = ((javax.ejb.EJBObject)_so.servant).getEJBHome();
                    // There are no arguments to copy, so only the returned home reference goes
                    // through copyObject.
                    return (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the bean's Handle, sent as the attribute getter _get_handle with a lower-case
     * property name.
     */
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _out = _request("_get_handle",true);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        // A Handle is read as an abstract interface, so the reply can hold either
                        // an object reference or a serialized value. The stream must therefore be
                        // the CORBA_2_3 kind that _in is cast to.
                        return (javax.ejb.Handle)_in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_handle",(ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (_so == null) {
                    continue;
                }
                try {
                    javax.ejb.Handle result = ((javax.ejb.EJBObject)_so.servant).getHandle();
                    return (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the single ServerDTO the server treats as master for security context i0.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO getMasterServer(com.ralnoro.svcs.authentication.client.SecurityContext i0) throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getMasterServer",true);
                        _out.write_value(i0,(securityContextClass != null)?securityContextClass:(securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        java.lang.Object _result = _in.read_value((serverDtoClass != null)?serverDtoClass:(serverDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
                        return (com.ralnoro.solutions.odcs.client.model.ServerDTO)_result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMasterServer",(serverFinderClass != null)?serverFinderClass:(serverFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerFinder")));
                if (_so == null) {
                    continue;
                }
                try {
                    // With one argument there is no sharing between arguments to preserve, so
                    // copyObject is used instead of copyObjects. The Object result is cast back to
                    // SecurityContext in the call.
                    Object _arg0 = javax.rmi.CORBA.Util.copyObject(i0,_orb());
                    com.ralnoro.solutions.odcs.client.model.ServerDTO result = ((com.ralnoro.solutions.odcs.client.services.ServerFinder)_so.servant).getMasterServer((com.ralnoro.svcs.authentication.client.SecurityContext)_arg0);
                    return (com.ralnoro.solutions.odcs.client.model.ServerDTO)javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the bean's primary key. Its Java type is not fixed by the interface, so it travels
     * as a CORBA any.
     */
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _out = _request("_get_primaryKey",true);
                        _in = _invoke(_out);
                        // readAny unpacks the any's type code and value into a Java object. The
                        // cast to Object on the next line cannot fail.
                        java.lang.Object _result = javax.rmi.CORBA.Util.readAny(_in);
                        return (java.lang.Object)_result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_primaryKey",(ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (_so == null) {
                    continue;
                }
                try {
                    java.lang.Object result = ((javax.ejb.EJBObject)_so.servant).getPrimaryKey();
                    // The key is copied so the caller cannot change the servant's key object
                    // through the returned reference.
                    return (java.lang.Object)javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns every ServerDTO visible under security context i0. A null array from the server
     * comes back as null, not as an empty array, because read_value returns whatever value the
     * stream holds.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO[] getServers(com.ralnoro.svcs.authentication.client.SecurityContext i0) throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getServers",true);
                        _out.write_value(i0,(securityContextClass != null)?securityContextClass:(securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        java.lang.Object _result = _in.read_value((serverDtoArrayClass != null)?serverDtoArrayClass:(serverDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ServerDTO;")));
                        return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])_result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getServers",(serverFinderClass != null)?serverFinderClass:(serverFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerFinder")));
                if (_so == null) {
                    continue;
                }
                try {
                    Object _arg0 = javax.rmi.CORBA.Util.copyObject(i0,_orb());
                    com.ralnoro.solutions.odcs.client.model.ServerDTO[] result = ((com.ralnoro.solutions.odcs.client.services.ServerFinder)_so.servant).getServers((com.ralnoro.svcs.authentication.client.SecurityContext)_arg0);
                    return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same wire and local handling as getServers, differing only in the operation name. Both share
     * the securityContextClass and serverDtoArrayClass caches.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO[] getVerifiedServers(com.ralnoro.svcs.authentication.client.SecurityContext i0) throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getVerifiedServers",true);
                        _out.write_value(i0,(securityContextClass != null)?securityContextClass:(securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        java.lang.Object _result = _in.read_value((serverDtoArrayClass != null)?serverDtoArrayClass:(serverDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ServerDTO;")));
                        return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])_result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVerifiedServers",(serverFinderClass != null)?serverFinderClass:(serverFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerFinder")));
                if (_so == null) {
                    continue;
                }
                try {
                    Object _arg0 = javax.rmi.CORBA.Util.copyObject(i0,_orb());
                    com.ralnoro.solutions.odcs.client.model.ServerDTO[] result = ((com.ralnoro.solutions.odcs.client.services.ServerFinder)_so.servant).getVerifiedServers((com.ralnoro.svcs.authentication.client.SecurityContext)_arg0);
                    return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])javax.rmi.CORBA.Util.copyObject(result,_orb());
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Asks whether another EJBObject refers to the same bean as this reference.
     */
    public boolean isIdentical(javax.ejb.EJBObject i0) throws java.rmi.RemoteException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _out = _request("isIdentical",true);
                        // The argument is written as an object reference with writeRemoteObject
                        // rather than as a value, so the server compares references, not copies.
                        javax.rmi.CORBA.Util.writeRemoteObject(_out, i0);
                        _in = _invoke(_out);
                        // The reply body is a bare boolean, with no value header and nothing to
                        // cast.
                        boolean _result = _in.read_boolean();
                        return _result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical",(ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (_so == null) {
                    continue;
                }
                try {
                    // On the local path the reference argument still goes through copyObject, as
                    // every argument here does. The boolean result is primitive and is returned
                    // without a copy.
                    Object _arg0 = javax.rmi.CORBA.Util.copyObject(i0,_orb());
                    boolean result = ((javax.ejb.EJBObject)_so.servant).isIdentical((javax.ejb.EJBObject)_arg0);
                    return result;
                } catch (java.lang.Throwable _ex) {
                    throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Removes the bean behind this reference. Unlike every other method here, it declares an
     * application exception, RemoveException, which must reach the caller as itself rather than
     * wrapped.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // retried when the request must be remarshalled or no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _out = _request("remove",true);
                        // remove returns nothing, so the reply stream is not read. A normal return
                        // from _invoke means the server finished the call without raising an
                        // exception.
                        _invoke(_out);
                        return;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        // The repository id picks out the declared RemoveException, whose state is
                        // then read as a value and thrown as the real type. Any other id becomes
                        // an UnexpectedException.
                        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (javax.ejb.RemoveException)_in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                        } else {
                            throw new java.rmi.UnexpectedException(_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (_so == null) {
                    continue;
                }
                try {
                    ((javax.ejb.EJBObject) _so.servant).remove();
                    return;
                } catch (java.lang.Throwable _ex) {
                    // The throwable is copied first so the caller never receives the servant's own
                    // exception object.
                    Throwable ex = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex,
                            _orb());
                    // A copied RemoveException is thrown as declared. Anything else goes through
                    // wrapException, as in the other methods.
                    if (ex instanceof javax.ejb.RemoveException) {
                        throw (javax.ejb.RemoveException) ex;
                    } else {
                        throw javax.rmi.CORBA.Util.wrapException(ex);
                    }
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * These static fields cache Class handles across all instances, each filled on first use by
     * the inline null check and loadClass. They are neither volatile nor guarded, so two threads
     * may both perform the lookup and store the same class. ejbHomeClass is read only by
     * getEJBHome.
     */
    static java.lang.Class ejbHomeClass;
    /**
     * The expected servant type passed to _servant_preinvoke by getEJBHome, getHandle,
     * getPrimaryKey, isIdentical and remove.
     */
    static java.lang.Class ejbObjectClass;
    /**
     * Read only by remove, to unmarshal a RemoveException from the reply.
     */
    static java.lang.Class removeExceptionClass;
    /**
     * Read only by getHandle, as the abstract interface type of its reply.
     */
    static java.lang.Class handleClass;
    /**
     * Read only by findIdsByVCubeIds, as the declared type of its array argument.
     */
    static java.lang.Class vCubeIdArrayClass;
    /**
     * The declared type of the SecurityContext argument, written by each of the eight ServerFinder
     * business methods on the remote path.
     */
    static java.lang.Class securityContextClass;
    /**
     * Shared by findIdsByVCubeIds for its result and by get(ServerID[]) for its argument.
     */
    static java.lang.Class serverIdArrayClass;
    /**
     * The expected servant type passed to _servant_preinvoke by the eight ServerFinder business
     * methods.
     */
    static java.lang.Class serverFinderClass;
    /**
     * The result type of findByIds, get(ServerID[]), getServers and getVerifiedServers.
     */
    static java.lang.Class serverDtoArrayClass;
    /**
     * Read only by get(ServerID), as the declared type of its argument.
     */
    static java.lang.Class serverIdClass;
    /**
     * The result type of findByCode, get(ServerID) and getMasterServer.
     */
    static java.lang.Class serverDtoClass;
    /**
     * Read only by findByCode, as the declared type of its code argument.
     */
    static java.lang.Class stringClass;
    /**
     * Read only by findByIds, as the declared type of its collection argument.
     */
    static java.lang.Class collectionClass;
}
