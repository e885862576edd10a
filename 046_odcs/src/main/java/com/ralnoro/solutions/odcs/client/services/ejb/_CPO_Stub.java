/*
 * Acts as the client-side RMI-IIOP proxy for the CPO remote interface: every business method and
 * every inherited EJBObject method either marshals its arguments into a CORBA request or, when the
 * servant lives in the same ORB, calls that servant directly. The remote path writes each argument
 * with its class, sends the request with _invoke, reads the typed reply and releases the reply
 * stream in a finally block. The co-located path brackets the servant call with _servant_preinvoke
 * and _servant_postinvoke and copies arguments, results and exceptions to keep pass-by-value
 * semantics. All methods share the static Class fields, filled on first use through loadClass, and
 * the repository id array returned by _ids.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends the portable Stub so that _request, _invoke, _releaseReply, _servant_preinvoke and _orb
 * reach the ORB delegate bound to this reference; the stub declares no instance fields, so its
 * only state is that delegate plus the shared static class cache.
 */
public class _CPO_Stub extends Stub implements CPO

{
    /**
     * Repository ids this reference reports, with the most derived interface first; the ORB uses
     * them when checking whether the reference supports a given type.
     */
    private static final String[] typeIds = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.CPO:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.CPO:0000000000000000"
    };

    /**
     * Hands back the shared static array itself rather than a copy, so every instance reports the
     * same ids.
     */
    public String[] _ids() { return typeIds; }

    /**
     * Lets a typed array reach write_value, whose parameter is Serializable; every Java array
     * implements Serializable, so the cast succeeds for any array and for null.
     */
    private Serializable castArray(Object array) {
        return (Serializable)array;
    }


    /**
     * Overload taking a single fact set id. Because getAssociations is overloaded on the
     * interface, its operation name on the wire carries the parameter types, which keeps the
     * server from confusing it with the array overload further down.
     */
    public com.ralnoro.solutions.odcs.client.POCFactors getAssociations(com.ralnoro.solutions.odcs.client.model.VCubeID __arg1, com.ralnoro.solutions.odcs.client.model.FactSetID __arg2, com.ralnoro.svcs.authentication.client.SecurityContext __arg3) throws java.rmi.RemoteException
    {
        // Util.isLocal asks the delegate whether the servant can be reached inside this ORB; if
        // not, the call goes over IIOP, otherwise the co-located branch skips marshalling.
        if(!Util.isLocal(this)) {
        // Declared outside the try so the finally block can release whichever reply stream was
        // obtained, from a normal reply or from an ApplicationException; it stays null if neither
        // arrived.
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            try {
                // Mangled operation name: the method name, then for each parameter two underscores
                // and its fully qualified type name with dots replaced by underscores. The true
                // flag tells the ORB a reply is expected.
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                // Each argument is written as a value type together with its static class; the
                // class is looked up once and then kept in the static field. The write order must
                // follow the parameter order, because the server reads the arguments back in
                // sequence.
                out.write_value(__arg1,
                                (vCubeIdClass != null
                                 ? vCubeIdClass
                                 : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
                out.write_value(__arg2,
                                (factSetIdClass != null
                                 ? factSetIdClass
                                 : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
                out.write_value(__arg3,
                                (securityContextClass != null
                                 ? securityContextClass
                                 : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                // _invoke blocks until the reply arrives; the result is read as a value of the
                // declared return class and cast, so a null value on the stream comes back as
                // null.
                return (com.ralnoro.solutions.odcs.client.POCFactors) in.read_value(
                       (pocFactorsClass != null
                        ? pocFactorsClass
                        : (pocFactorsClass = loadClass("com.ralnoro.solutions.odcs.client.POCFactors"))));
            } catch(ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                // An ApplicationException means the server raised a user exception, and its stream
                // begins with that exception's repository id. This operation declares no checked
                // exception besides RemoteException, so any id is reported as an
                // UnexpectedException carrying that id.
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch(RemarshalException ex) {
                // RemarshalException asks the client to send the request again, for instance after
                // a location forward; re-entering the method builds a fresh request from the same
                // arguments.
                return getAssociations(__arg1, __arg2, __arg3);
            }
        } catch(SystemException ex) {
            // CORBA system exceptions are mapped to the matching java.rmi exception before being
            // thrown, for example OBJECT_NOT_EXIST becomes NoSuchObjectException.
            throw Util.mapSystemException(ex);
        } finally {
            // Runs on success and on every exception path, handing the reply stream back to the
            // ORB.
            this._releaseReply(in);
        }
    } else {
            // Co-located servant: invoke it directly on copies of the arguments.
            ServantObject so 
                = _servant_preinvoke("getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext", 
                                     (cpoClass != null
                                      ? cpoClass
                                      : (cpoClass = loadClass("com.ralnoro.solutions.odcs.client.services.CPO"))));
            // _servant_preinvoke returns null when the delegate cannot hand out the local servant
            // for this operation; calling the method again restarts at the isLocal test.
            if(so == null) {
                return this.getAssociations(__arg1,  __arg2,  __arg3);
            }

            try {
                // Arguments are copied through the ORB before the servant sees them, so the
                // servant cannot change the caller's objects, and objects reachable from more than
                // one argument stay shared in the copies, as they would after marshalling.
                Object[] args = Util.copyObjects(new Object[] { __arg1,  __arg2,  __arg3 }, this._orb());
                __arg1 = (com.ralnoro.solutions.odcs.client.model.VCubeID)args[0];
                __arg2 = (com.ralnoro.solutions.odcs.client.model.FactSetID)args[1];
                __arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[2];
                // The result is copied on the way back as well, so the caller and the servant do
                // not end up holding the same mutable object.
                return (com.ralnoro.solutions.odcs.client.POCFactors) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.CPO)
                                                                                   so.servant).getAssociations(__arg1,  __arg2,  __arg3),
                                                                                  this._orb());
            } catch(Throwable ex) {
                // Whatever the servant throws is copied first, so the caller gets an exception
                // detached from the servant's objects; Util.wrapException then maps that copy to
                // the client-side form that is thrown.
                Throwable exCopy =  (Throwable) Util.copyObject(ex, this._orb());

                throw Util.wrapException(exCopy);
            } finally {
                // Pairs with the successful preinvoke, releasing the delegate's hold on the
                // servant even when the servant or a copy throws.
                _servant_postinvoke(so);
            }
        }
    }




    /**
     * Array overload: dimension ids and facts travel as arrays. In its operation name each array
     * type appears as org_omg_boxedRMI, then the package, then seq1 and the element name, where
     * the 1 gives the array's dimension count.
     */
    public com.ralnoro.solutions.odcs.client.POCFactors getAssociations(com.ralnoro.solutions.odcs.client.model.VCubeID __arg1, com.ralnoro.solutions.odcs.client.model.DimensionID __arg2[], com.ralnoro.solutions.odcs.client.model.FactDTO __arg3[], com.ralnoro.svcs.authentication.client.SecurityContext __arg4) throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(__arg1,
                                (vCubeIdClass != null
                                 ? vCubeIdClass
                                 : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
                // The array class passed alongside, loaded by its JVM binary name with the [L
                // prefix and ; suffix, tells the stream to write a boxed sequence of DimensionID
                // values; castArray only satisfies the Serializable parameter type.
                out.write_value(castArray(__arg2),
                                (dimensionIdArrayClass != null
                                 ? dimensionIdArrayClass
                                 : (dimensionIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;"))));
                // The FactDTO array is written the same way; a null array goes out as a null
                // value.
                out.write_value(castArray(__arg3),
                                (factDtoArrayClass != null
                                 ? factDtoArrayClass
                                 : (factDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
                // The security context goes last, matching its position in the signature; moving
                // any write_value call would shift every later argument as the server reads it.
                out.write_value(__arg4,
                                (securityContextClass != null
                                 ? securityContextClass
                                 : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                return (com.ralnoro.solutions.odcs.client.POCFactors) in.read_value(
                       (pocFactorsClass != null
                        ? pocFactorsClass
                        : (pocFactorsClass = loadClass("com.ralnoro.solutions.odcs.client.POCFactors"))));
            } catch(ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch(RemarshalException ex) {
                // The retry passes all four arguments unchanged; nothing from the abandoned
                // request is reused.
                return getAssociations(__arg1, __arg2, __arg3, __arg4);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            this._releaseReply(in);
        }
    } else {
            ServantObject so 
                = _servant_preinvoke("getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext", 
                                     (cpoClass != null
                                      ? cpoClass
                                      : (cpoClass = loadClass("com.ralnoro.solutions.odcs.client.services.CPO"))));
            if(so == null) {
                return this.getAssociations(__arg1,  __arg2,  __arg3,  __arg4);
            }

            try {
                // copyObjects keeps element order, so the casts below can rely on index 1 being
                // the DimensionID array and index 2 the FactDTO array.
                Object[] args = Util.copyObjects(new Object[] { __arg1,  __arg2,  __arg3,  __arg4 }, this._orb());
                __arg1 = (com.ralnoro.solutions.odcs.client.model.VCubeID)args[0];
                __arg2 = (com.ralnoro.solutions.odcs.client.model.DimensionID[])args[1];
                __arg3 = (com.ralnoro.solutions.odcs.client.model.FactDTO[])args[2];
                __arg4 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[3];
                return (com.ralnoro.solutions.odcs.client.POCFactors) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.CPO)
                                                                                   so.servant).getAssociations(__arg1,  __arg2,  __arg3,  __arg4),
                                                                                  this._orb());
            } catch(Throwable ex) {
                Throwable exCopy =  (Throwable) Util.copyObject(ex, this._orb());

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }










    /**
     * Getter inherited from EJBObject; the Java-to-IDL mapping turns it into the attribute read
     * _get_EJBHome, which takes no arguments.
     */
    public EJBHome getEJBHome() throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) {
        // Plain CORBA streams suffice here, because nothing is written and the reply is an object
        // reference rather than a value type.
        org.omg.CORBA.portable.InputStream in = null;
        try {
            try {
                // No arguments follow the request header, so the stream goes straight to _invoke.
                org.omg.CORBA.portable.OutputStream out = this._request("_get_EJBHome", true);
                in = this._invoke(out);
                // read_Object with the EJBHome class lets the ORB return a stub of that type for
                // the home reference.
                return (EJBHome) in.read_Object(
                       (ejbHomeClass != null
                        ? ejbHomeClass
                        : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
            } catch(ApplicationException ex) {
                in = (org.omg.CORBA.portable.InputStream) ex.getInputStream();
                // Only the repository id is read from the user exception stream before it is
                // reported.
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch(RemarshalException ex) {
                return getEJBHome();
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            this._releaseReply(in);
        }
    } else {
            // Servant lookup uses the EJBObject class, the interface that declares this operation,
            // instead of the CPO class the business methods pass.
            ServantObject so 
                = _servant_preinvoke("_get_EJBHome", 
                                     (ejbObjectClass != null
                                      ? ejbObjectClass
                                      : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if(so == null) {
                return this.getEJBHome();
            }

            try {
                // No arguments to copy here; only the returned home reference is copied.
                return (EJBHome) Util.copyObject(((javax.ejb.EJBObject)
                                                  so.servant).getEJBHome(),
                                                 this._orb());
            } catch(Throwable ex) {
                Throwable exCopy =  (Throwable) Util.copyObject(ex, this._orb());

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }



    /**
     * Maps to _get_handle with a lower-case h: a property name keeps its capital only when its
     * first two letters are both capitals, as with EJBHome, so getHandle becomes handle.
     */
    public Handle getHandle() throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            try {
                // The request stream can stay the plain type since nothing is written, while the
                // reply is cast to the CORBA 2.3 stream for read_abstract_interface.
                org.omg.CORBA.portable.OutputStream out = this._request("_get_handle", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                // Handle is mapped as an abstract interface, so the reply may carry either an
                // object reference or a value; read_abstract_interface reads the leading flag and
                // decodes whichever form follows.
                return (javax.ejb.Handle) in.read_abstract_interface(
                       (handleClass != null
                        ? handleClass
                        : (handleClass = loadClass("javax.ejb.Handle"))));
            } catch(ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch(RemarshalException ex) {
                return getHandle();
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            this._releaseReply(in);
        }
    } else {
            ServantObject so 
                = _servant_preinvoke("_get_handle", 
                                     (ejbObjectClass != null
                                      ? ejbObjectClass
                                      : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if(so == null) {
                return this.getHandle();
            }

            try {
                // The handle returned by the co-located servant is copied before the caller gets
                // it.
                return (Handle) Util.copyObject(((javax.ejb.EJBObject)
                                                 so.servant).getHandle(),
                                                this._orb());
            } catch(Throwable ex) {
                Throwable exCopy =  (Throwable) Util.copyObject(ex, this._orb());

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }




    /**
     * getPOCFactors travels under its bare method name, unlike the getAssociations and
     * getRelationsClosure operations, which under the Java-to-IDL mapping means the interface has
     * no overload of it.
     */
    public com.ralnoro.solutions.odcs.client.POCFactors getPOCFactors(com.ralnoro.solutions.odcs.client.model.VCubeID __arg1, com.ralnoro.svcs.authentication.client.SecurityContext __arg2) throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getPOCFactors", true);
                out.write_value(__arg1,
                                (vCubeIdClass != null
                                 ? vCubeIdClass
                                 : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
                out.write_value(__arg2,
                                (securityContextClass != null
                                 ? securityContextClass
                                 : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                return (com.ralnoro.solutions.odcs.client.POCFactors) in.read_value(
                       (pocFactorsClass != null
                        ? pocFactorsClass
                        : (pocFactorsClass = loadClass("com.ralnoro.solutions.odcs.client.POCFactors"))));
            } catch(ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch(RemarshalException ex) {
                return getPOCFactors(__arg1, __arg2);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            this._releaseReply(in);
        }
    } else {
            // The business methods all pass the CPO class as the expected servant type.
            ServantObject so 
                = _servant_preinvoke("getPOCFactors", 
                                     (cpoClass != null
                                      ? cpoClass
                                      : (cpoClass = loadClass("com.ralnoro.solutions.odcs.client.services.CPO"))));
            if(so == null) {
                return this.getPOCFactors(__arg1,  __arg2);
            }

            // Both the copies and the servant call sit inside the try, so a failure while copying
            // is handled like a servant exception and postinvoke still runs.
            try {
                // Only two arguments to copy: the cube id and the security context.
                Object[] args = Util.copyObjects(new Object[] { __arg1,  __arg2 }, this._orb());
                __arg1 = (com.ralnoro.solutions.odcs.client.model.VCubeID)args[0];
                __arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[1];
                return (com.ralnoro.solutions.odcs.client.POCFactors) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.CPO)
                                                                                   so.servant).getPOCFactors(__arg1,  __arg2),
                                                                                  this._orb());
            } catch(Throwable ex) {
                Throwable exCopy =  (Throwable) Util.copyObject(ex, this._orb());

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }




    /**
     * The primary key may be any Java object, so the reply carries no fixed type and no class is
     * loaded for it.
     */
    public Object getPrimaryKey() throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("_get_primaryKey", true);
                in = this._invoke(out);
                // Util.readAny reads a CORBA any and returns the Java object it holds, whatever
                // its class.
                return Util.readAny(in);
            } catch(ApplicationException ex) {
                in = (org.omg.CORBA.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch(RemarshalException ex) {
                return getPrimaryKey();
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            this._releaseReply(in);
        }
    } else {
            ServantObject so 
                = _servant_preinvoke("_get_primaryKey", 
                                     (ejbObjectClass != null
                                      ? ejbObjectClass
                                      : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if(so == null) {
                return this.getPrimaryKey();
            }

            try {
                // Copying the key keeps callers from altering the servant's own key object.
                return (Object) Util.copyObject(((javax.ejb.EJBObject)
                                                 so.servant).getPrimaryKey(),
                                                this._orb());
            } catch(Throwable ex) {
                Throwable exCopy =  (Throwable) Util.copyObject(ex, this._orb());

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }




    /**
     * Same arguments as the fact set overload of getAssociations, but the reply is read as a
     * POCAssociations value from the finance package.
     */
    public com.ralnoro.solutions.odcs.client.finance.POCAssociations getRelationsClosure(com.ralnoro.solutions.odcs.client.model.VCubeID __arg1, com.ralnoro.solutions.odcs.client.model.FactSetID __arg2, com.ralnoro.svcs.authentication.client.SecurityContext __arg3) throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(__arg1,
                                (vCubeIdClass != null
                                 ? vCubeIdClass
                                 : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
                out.write_value(__arg2,
                                (factSetIdClass != null
                                 ? factSetIdClass
                                 : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
                out.write_value(__arg3,
                                (securityContextClass != null
                                 ? securityContextClass
                                 : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                // The reply class is cached in its own static field, separate from the one
                // getAssociations uses.
                return (com.ralnoro.solutions.odcs.client.finance.POCAssociations) in.read_value(
                       (pocAssociationsClass != null
                        ? pocAssociationsClass
                        : (pocAssociationsClass = loadClass("com.ralnoro.solutions.odcs.client.finance.POCAssociations"))));
            } catch(ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch(RemarshalException ex) {
                return getRelationsClosure(__arg1, __arg2, __arg3);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            this._releaseReply(in);
        }
    } else {
            ServantObject so 
                = _servant_preinvoke("getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext", 
                                     (cpoClass != null
                                      ? cpoClass
                                      : (cpoClass = loadClass("com.ralnoro.solutions.odcs.client.services.CPO"))));
            if(so == null) {
                return this.getRelationsClosure(__arg1,  __arg2,  __arg3);
            }

            try {
                Object[] args = Util.copyObjects(new Object[] { __arg1,  __arg2,  __arg3 }, this._orb());
                __arg1 = (com.ralnoro.solutions.odcs.client.model.VCubeID)args[0];
                __arg2 = (com.ralnoro.solutions.odcs.client.model.FactSetID)args[1];
                __arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[2];
                // The three copied arguments go to the servant, and its POCAssociations result is
                // copied again before being returned.
                return (com.ralnoro.solutions.odcs.client.finance.POCAssociations) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.CPO)
                                                                                                so.servant).getRelationsClosure(__arg1,
                                                                                                                                __arg2,
                                                                                                                                __arg3),
                                                                                               this._orb());
            } catch(Throwable ex) {
                Throwable exCopy =  (Throwable) Util.copyObject(ex, this._orb());

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }




    /**
     * Array overload of getRelationsClosure; its operation name uses the same boxedRMI array
     * encoding as the array overload of getAssociations, so the two overloads reach distinct
     * server operations.
     */
    public com.ralnoro.solutions.odcs.client.finance.POCAssociations getRelationsClosure(com.ralnoro.solutions.odcs.client.model.VCubeID __arg1, com.ralnoro.solutions.odcs.client.model.DimensionID __arg2[], com.ralnoro.solutions.odcs.client.model.FactDTO __arg3[], com.ralnoro.svcs.authentication.client.SecurityContext __arg4) throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(__arg1,
                                (vCubeIdClass != null
                                 ? vCubeIdClass
                                 : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
                // Written with the DimensionID array class, so the server receives a boxed
                // sequence in the same encoding the operation name announces.
                out.write_value(castArray(__arg2),
                                (dimensionIdArrayClass != null
                                 ? dimensionIdArrayClass
                                 : (dimensionIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;"))));
                out.write_value(castArray(__arg3),
                                (factDtoArrayClass != null
                                 ? factDtoArrayClass
                                 : (factDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
                out.write_value(__arg4,
                                (securityContextClass != null
                                 ? securityContextClass
                                 : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                return (com.ralnoro.solutions.odcs.client.finance.POCAssociations) in.read_value(
                       (pocAssociationsClass != null
                        ? pocAssociationsClass
                        : (pocAssociationsClass = loadClass("com.ralnoro.solutions.odcs.client.finance.POCAssociations"))));
            } catch(ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch(RemarshalException ex) {
                return getRelationsClosure(__arg1, __arg2, __arg3, __arg4);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            this._releaseReply(in);
        }
    } else {
            ServantObject so 
                = _servant_preinvoke("getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext", 
                                     (cpoClass != null
                                      ? cpoClass
                                      : (cpoClass = loadClass("com.ralnoro.solutions.odcs.client.services.CPO"))));
            if(so == null) {
                return this.getRelationsClosure(__arg1,  __arg2,  __arg3,  __arg4);
            }

            try {
                Object[] args = Util.copyObjects(new Object[] { __arg1,  __arg2,  __arg3,  __arg4 }, this._orb());
                __arg1 = (com.ralnoro.solutions.odcs.client.model.VCubeID)args[0];
                __arg2 = (com.ralnoro.solutions.odcs.client.model.DimensionID[])args[1];
                __arg3 = (com.ralnoro.solutions.odcs.client.model.FactDTO[])args[2];
                __arg4 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[3];
                return (com.ralnoro.solutions.odcs.client.finance.POCAssociations) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.CPO)
                                                                                                so.servant).getRelationsClosure(__arg1,
                                                                                                                               __arg2,
                                                                                                                               __arg3,
                                                                                                                               __arg4),
                                                                                               this._orb());
            } catch(Throwable ex) {
                Throwable exCopy =  (Throwable) Util.copyObject(ex, this._orb());

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }




    /**
     * Compares this bean with another EJBObject; the argument travels as an object reference, not
     * as a copied value.
     */
    public boolean isIdentical(javax.ejb.EJBObject __arg1) throws java.rmi.RemoteException
    {
        if(!Util.isLocal(this)) {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("isIdentical", true);
                // Util.writeRemoteObject writes the argument as a CORBA object reference; if it is
                // an exported RMI-IIOP server object, its tie is found and written in its place.
                Util.writeRemoteObject(out, __arg1);
                in = this._invoke(out);
                // The reply body is a single CORBA boolean.
                return in.read_boolean();
            } catch(ApplicationException ex) {
                in = (org.omg.CORBA.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch(RemarshalException ex) {
                return isIdentical(__arg1);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            this._releaseReply(in);
        }
    } else {
            ServantObject so 
                = _servant_preinvoke("isIdentical", 
                                     (ejbObjectClass != null
                                      ? ejbObjectClass
                                      : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if(so == null) {
                return this.isIdentical(__arg1);
            }

            try {
                // Only the argument is copied; a boolean result needs no copy.
                __arg1 = (javax.ejb.EJBObject) Util.copyObject(__arg1, this._orb());
                // The servant compares against the copied reference, not the caller's object.
                return ((javax.ejb.EJBObject)
                        so.servant).isIdentical(__arg1);
            } catch(Throwable ex) {
                Throwable exCopy =  (Throwable) Util.copyObject(ex, this._orb());

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }



    /**
     * The only operation here declaring a checked exception besides RemoteException, so both
     * branches handle RemoveException on its own.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if(!Util.isLocal(this)) {
        // Here in is assigned only in the ApplicationException handler, since a successful remove
        // has no reply body to read; on success it stays null for the finally block.
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("remove", true);
                this._invoke(out);
            } catch(ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String id = in.read_string();
                // The repository id for javax.ejb.RemoveException ends in RemoveEx because the
                // Java-to-IDL mapping replaces an Exception suffix with Ex; on a match the
                // exception value follows on the stream, so it is read and thrown with its own
                // type.
                if(id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (javax.ejb.RemoveException) in.read_value(
                          (removeExceptionClass != null
                           ? removeExceptionClass
                           : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
                } else throw new UnexpectedException(id);
            } catch(RemarshalException ex) {
                // The method returns nothing, so after the retry control simply falls through to
                // the finally block.
                remove();
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            this._releaseReply(in);
        }
    } else {
            ServantObject so 
                = _servant_preinvoke("remove", 
                                     (ejbObjectClass != null
                                      ? ejbObjectClass
                                      : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            // A void method, so the retry through this.remove() is followed by an explicit return
            // that skips the co-located call.
            if(so == null) {
                this.remove();
                return;
            }

            try {
                ((javax.ejb.EJBObject)
                 so.servant).remove();
            } catch(Throwable ex) {
                // The exception is copied before the type test, so the test sees the copy's class.
                Throwable exCopy =  (Throwable) Util.copyObject(ex, this._orb());
                // A RemoveException is rethrown as is because the method declares it; anything
                // else goes through wrapException.
                if(exCopy instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }



    /**
     * Resolves a class through Class.forName, which uses this stub's defining class loader; a
     * missing class surfaces as NoClassDefFoundError, an Error that none of the stub's catch
     * clauses intercept, so it reaches the caller after any finally block runs.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }



    // Lazily resolved classes used for marshalling and servant lookup.
    static Class ejbHomeClass;
    /**
     * Expected servant type for each EJBObject method's _servant_preinvoke call.
     */
    static Class ejbObjectClass;
    /**
     * Used only by remove, to read a RemoveException value from the reply.
     */
    static Class removeExceptionClass;
    /**
     * Read target for getHandle's abstract interface reply.
     */
    static Class handleClass;
    /**
     * Class of the first argument of every business method.
     */
    static Class vCubeIdClass;
    /**
     * Holds the class of a DimensionID array, not of DimensionID itself; the array overloads write
     * their second argument with it.
     */
    static Class dimensionIdArrayClass;
    /**
     * Array class for the third argument of the array overloads.
     */
    static Class factDtoArrayClass;
    /**
     * Class of the security context argument that every business method sends last.
     */
    static Class securityContextClass;
    /**
     * Reply type of both getAssociations overloads and of getPOCFactors.
     */
    static Class pocFactorsClass;
    /**
     * Expected servant type that the business methods pass to _servant_preinvoke.
     */
    static Class cpoClass;
    /**
     * Written by the fact set overloads of getAssociations and getRelationsClosure.
     */
    static Class factSetIdClass;
    /**
     * Reply type of both getRelationsClosure overloads.
     */
    static Class pocAssociationsClass;


}
