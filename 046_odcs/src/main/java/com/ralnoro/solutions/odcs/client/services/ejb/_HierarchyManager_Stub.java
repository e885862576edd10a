/*
 * Acts as the client-side RMI-IIOP proxy for a hierarchy-management bean. Each business method and
 * each EJBObject method picks one of two paths. On the remote path it writes its arguments onto a
 * CORBA request and reads the reply. On the local path, used when the servant lives in the same
 * ORB, it calls the servant directly with copied arguments. Util.isLocal chooses the path on every
 * call, and both paths retry by calling the method again when the ORB asks for a resend or refuses
 * local dispatch. Every method shares Class objects that are looked up once through loadClass and
 * cached in static fields.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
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
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, so the ORB delegate and the _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb calls all come from the superclass. The class
 * adds no per-instance fields of its own.
 */
public class _HierarchyManager_Stub extends Stub implements HierarchyManager {

    /**
     * Repository ids that _ids() reports for this reference. The ORB compares them against the
     * target's type when a reference is narrowed to this stub. The first entry names the remote
     * interface the stub implements, and the other two name further types the object is expected
     * to support.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManager:0000000000000000", 
        "RMI:javax.ejb.EJBObject:0000000000000000", 
        "RMI:com.ralnoro.solutions.odcs.client.services.HierarchyManager:0000000000000000"
    };

    public String[] _ids() {
        // Returns the shared static array itself rather than a copy, so a caller that writes into
        // it changes the ids seen for every instance.
        return _type_ids;
    }

    /**
     * Sends a hierarchy id, an array of child-parent pairs and the caller's security context, and
     * returns nothing. Only failures come back from the server. Every method below has the same
     * remote/local shape, retry rule and exception mapping, so the details are spelled out here.
     */
    @SuppressWarnings("unchecked")
    public void addMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID arg0, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2)
        throws java.rmi.RemoteException {
        // Util.isLocal asks the ORB delegate whether the target is served in this ORB. When it
        // returns false, the call goes out as an IIOP request.
        if (!Util.isLocal(this)) {
            // Declared outside the try so the finally block can release whichever reply stream was
            // opened. In this void method it is only set when an error reply arrives.
            InputStream in = null;
            try {
                // Passing true asks for a response, so _invoke waits for the reply or an exception
                // even though nothing is returned. The cast to the CORBA_2_3 stream is needed to
                // reach write_value with a Class argument.
                OutputStream out = (OutputStream)this._request("addMembers", true);
                // Arguments are written in declaration order, and the receiving side must read
                // them in that same order. The ternary loads the HierarchyID class on first use
                // and stores it in the static field, so later calls from any method reuse that
                // Class.
                out.write_value(arg0, (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                // castArray only retypes the array as Serializable. The class name is written in
                // JVM array notation ('[L', then the element class, then ';'), which Class.forName
                // accepts for array types.
                out.write_value(castArray(arg1), (childParentDTOArrayClass != null) ? childParentDTOArrayClass : (childParentDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")));
                // The security context travels as an ordinary value argument in the last position,
                // like the business parameters before it.
                out.write_value(arg2, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                // _invoke sends the request and blocks until the reply arrives. Its returned
                // stream is ignored because there is no result to read. An error reply from the
                // server surfaces as one of the catch clauses below.
                this._invoke(out);
                // The return still runs the finally block. In is null at this point because this
                // path keeps no reply stream.
                return;
            } catch (ApplicationException exception) {
                // This operation declares no application exception, so whatever the server raised
                // is reported only by its repository id. Assigning in first lets the finally block
                // release this error stream.
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    // The error body starts with the exception's repository id string. Only that
                    // id is read, and the rest of the body is left unread.
                    java.lang.String _exception_id = in.read_string();
                    // UnexpectedException is a RemoteException, so it fits the throws clause. The
                    // server's exception object itself is never rebuilt on this path.
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    // A system exception raised while reading the error reply is converted the
                    // same way as one raised by the call itself.
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                // RemarshalException means the ORB wants the request sent again, for example after
                // a location forward. The method calls itself with the same arguments, which
                // repeats the isLocal check and builds a fresh request.
                this.addMembers(arg0, arg1, arg2);
                return;
            } catch (SystemException systemException) {
                // Util.mapSystemException maps the CORBA system exception onto the Java RMI
                // exception a caller of this interface expects, so no CORBA type reaches the
                // caller.
                throw Util.mapSystemException(systemException);
            } finally {
                // Runs on every exit, including the retry and the error paths, so the ORB can
                // reclaim the reply.
                this._releaseReply(in);
            }
        } else {
            // Asks the ORB for direct access to the servant for this operation name. The expected
            // type is the services-package HierarchyManager interface, which is also what the
            // servant is cast to further down.
            ServantObject _so = this._servant_preinvoke("addMembers", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
            // A null ServantObject means the ORB declined local dispatch. The method then starts
            // over, and isLocal decides again which path to use.
            if (_so == null) {
                this.addMembers(arg0, arg1, arg2);
                return;
            }
            try {
                // Util.copyObjects copies all three arguments in one pass so the servant never
                // sees the caller's objects. Objects shared between arguments stay shared in the
                // copies. Index i of the result holds the copy of argument i; for example,
                // _args[1] is the copied ChildParentDTO array.
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2 }, this._orb());
                // The parameters are reassigned to the copies, so the original references are not
                // passed any further on this path.
                arg0 = (com.ralnoro.solutions.odcs.client.model.HierarchyID)_args[0];
                arg1 = (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[])_args[1];
                arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[2];
                ((com.ralnoro.solutions.odcs.client.services.HierarchyManager)_so.servant).addMembers(arg0, arg1, arg2);
                return;
            } catch (Throwable throwable) {
                // Any throwable from the servant, checked or not, is first copied so the caller
                // receives its own instance. Util.wrapException then turns it into the exception
                // form a client of this interface receives.
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                // Pairs with the successful _servant_preinvoke on every exit, including thrown
                // exceptions, so the ORB's local-dispatch state is released.
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Returns its argument unchanged but typed as Serializable. Every Java array type is
     * Serializable, so the cast cannot fail, and a null array passes through as null. Its only
     * effect is to match the write_value(Serializable, Class) parameter.
     */
    @SuppressWarnings("unchecked")
    private Serializable castArray(final Object array) {
        return (Serializable)array;
    }

    /**
     * Resolves a class by binary name through Class.forName, which uses the loader of this stub's
     * class; array types use the '[L...;' form. A ClassNotFoundException becomes a
     * NoClassDefFoundError that keeps only the message, so a missing class surfaces as an Error
     * that no method here catches.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

	/**
	 * Copies a hierarchy on the server using copy options and returns the resulting HierarchyDTO.
	 * Unlike the void methods, it keeps the reply stream in in and reads the result from it.
	 */
	@Override
	public HierarchyDTO copyHierarchy(HierarchyID arg0, HierarchyDTO arg1,
			CopyOptions arg2, SecurityContext arg3) throws RemoteException {
		if (!Util.isLocal(this)) {
            // Typed as the CORBA_2_3 input stream because read_value with a Class is only
            // available on that type.
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                OutputStream out = (OutputStream)this._request("copyHierarchy", true);
                out.write_value(arg0, (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                out.write_value(arg1, (hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));
                out.write_value(arg2, (copyOptionsClass != null) ? copyOptionsClass : (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
                out.write_value(arg3, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                // The result is read with the same cached hierarchyDTOClass used to write arg1, so
                // requests and replies share one field.
                return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)in.read_value((hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));
            } catch (ApplicationException exception) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                // The retry's return value becomes this call's result, whichever attempt finally
                // completes.
                return this.copyHierarchy(arg0, arg1, arg2, arg3);
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("copyHierarchy", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
            if (_so == null) {
                // When local dispatch is refused, the repeated call may end up on the remote path,
                // and its result is returned unchanged.
                return this.copyHierarchy(arg0, arg1, arg2, arg3);
            }
            try {
                // Four arguments are copied together. _args[0] is the HierarchyID, and _args[3] is
                // the SecurityContext.
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3 }, this._orb());
                arg0 = (com.ralnoro.solutions.odcs.client.model.HierarchyID)_args[0];
                arg1 = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)_args[1];
                arg2 = (com.ralnoro.solutions.odcs.client.CopyOptions)_args[2];
                arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[3];
                // The servant's result is itself copied before returning, so the caller and the
                // servant never hold the same HierarchyDTO.
                return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.HierarchyManager)_so.servant).copyHierarchy(arg0, arg1, arg2, arg3), this._orb());
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * Creates a hierarchy from a dimension id, a hierarchy DTO, child-parent pairs, a member id
	 * and creation options, and returns the server's HierarchyDTO. It writes six values in order
	 * and copies all six together on the local path.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public HierarchyDTO createHierarchy(DimensionID arg0, HierarchyDTO arg1,
			ChildParentDTO[] arg2, MemberID arg3, CreateOptions arg4,
			SecurityContext arg5) throws RemoteException {
		if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                OutputStream out = (OutputStream)this._request("createHierarchy", true);
                out.write_value(arg0, (dimensionIDClass != null) ? dimensionIDClass : (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                out.write_value(arg1, (hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));
                // The child-parent array shares childParentDTOArrayClass with addMembers and
                // moveMembers, so whichever of those runs first loads it for the others.
                out.write_value(castArray(arg2), (childParentDTOArrayClass != null) ? childParentDTOArrayClass : (childParentDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")));
                // MemberID appears here as a single value with its own cache field. The MemberID
                // array used by removeMembersAndDescendants is cached separately.
                out.write_value(arg3, (memberIDClass != null) ? memberIDClass : (memberIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                out.write_value(arg4, (createOptionsClass != null) ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                out.write_value(arg5, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                // Read before the finally block runs, so the reply stream is still open while the
                // value is decoded.
                return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)in.read_value((hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));
            } catch (ApplicationException exception) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                // A remarshal repeats all six writes from the start, because the earlier request
                // stream is discarded.
                return this.createHierarchy(arg0, arg1, arg2, arg3, arg4, arg5);
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("createHierarchy", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
            if (_so == null) {
                return this.createHierarchy(arg0, arg1, arg2, arg3, arg4, arg5);
            }
            try {
                // Six arguments are copied together. _args[0] is the DimensionID and _args[5] is
                // the SecurityContext, and the casts below must follow the same indices.
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 }, this._orb());
                arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionID)_args[0];
                arg1 = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)_args[1];
                arg2 = (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[])_args[2];
                arg3 = (com.ralnoro.solutions.odcs.client.model.MemberID)_args[3];
                arg4 = (com.ralnoro.solutions.odcs.client.CreateOptions)_args[4];
                arg5 = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[5];
                // The returned HierarchyDTO is copied after the servant call, separately from the
                // argument copy above.
                return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.HierarchyManager)_so.servant).createHierarchy(arg0, arg1, arg2, arg3, arg4, arg5), this._orb());
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * Deletes a hierarchy by id using delete options. Like addMembers it returns nothing, so only
	 * failures come back.
	 */
	@Override
	public void deleteHierarchy(HierarchyID arg0, DeleteOptions arg1,
			SecurityContext arg2) throws RemoteException {
		if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)this._request("deleteHierarchy", true);
                out.write_value(arg0, (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                // DeleteOptions is used by this method alone, so its class is loaded only once
                // deleteHierarchy has first been called.
                out.write_value(arg1, (deleteOptionsClass != null) ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                out.write_value(arg2, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                this._invoke(out);
                return;
            } catch (ApplicationException exception) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                this.deleteHierarchy(arg0, arg1, arg2);
                return;
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("deleteHierarchy", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
            if (_so == null) {
                this.deleteHierarchy(arg0, arg1, arg2);
                return;
            }
            try {
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2 }, this._orb());
                arg0 = (com.ralnoro.solutions.odcs.client.model.HierarchyID)_args[0];
                arg1 = (com.ralnoro.solutions.odcs.client.DeleteOptions)_args[1];
                arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[2];
                ((com.ralnoro.solutions.odcs.client.services.HierarchyManager)_so.servant).deleteHierarchy(arg0, arg1, arg2);
                return;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * Returns the home of this bean. The operation name _get_EJBHome uses the IDL attribute-getter
	 * form, while the business methods send their plain names.
	 */
	@Override
	public EJBHome getEJBHome() throws RemoteException {
		if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                // A plain CORBA OutputStream is enough here because nothing is written to the
                // request body.
                org.omg.CORBA.portable.OutputStream out = this._request("_get_EJBHome", true);
                in = this._invoke(out);
                // read_Object with the EJBHome class reads an object reference and returns a stub
                // for it, not a value copy of the home.
                return (EJBHome)in.read_Object((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            } catch (ApplicationException exception) {
                try {
                    in = exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                return this.getEJBHome();
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // EJBObject operations pass the EJBObject class as the expected servant type, because
            // the servant is cast to EJBObject below.
            ServantObject _so = this._servant_preinvoke("_get_EJBHome", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if (_so == null) {
                return this.getEJBHome();
            }
            try {
                // There are no arguments to copy, so only the returned home is copied.
                return (EJBHome)Util.copyObject(((EJBObject)_so.servant).getEJBHome(), this._orb());
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

	/**
	 * Returns a Handle for this bean reference. The reply is read with read_abstract_interface,
	 * which accepts either an object reference or a value for the handle.
	 */
	@Override
	public Handle getHandle() throws RemoteException {
		if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("_get_handle", true);
                in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                // The handleClass field is used by this method alone.
                return (Handle)in.read_abstract_interface((handleClass != null) ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
            } catch (ApplicationException exception) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                return this.getHandle();
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("_get_handle", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if (_so == null) {
                return this.getHandle();
            }
            try {
                // The handle from the servant is copied, so the caller can keep it without sharing
                // the servant's instance.
                return (Handle)Util.copyObject(((EJBObject)_so.servant).getHandle(), this._orb());
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * Returns the bean's primary key. The key's static type is Object, so the reply is decoded
	 * with Util.readAny, which returns whatever type the server wrote into the any.
	 */
	@Override
	public Object getPrimaryKey() throws RemoteException {
		if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("_get_primaryKey", true);
                in = this._invoke(out);
                return (Object)Util.readAny(in);
            } catch (ApplicationException exception) {
                try {
                    in = exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                return this.getPrimaryKey();
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Uses the same _get_ getter naming as getEJBHome and getHandle, and the same
            // EJBObject expected type.
            ServantObject _so = this._servant_preinvoke("_get_primaryKey", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if (_so == null) {
                return this.getPrimaryKey();
            }
            try {
                // The key is copied like any other result, so changing the returned object does
                // not touch the servant's key.
                return (Object)Util.copyObject(((EJBObject)_so.servant).getPrimaryKey(), this._orb());
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * Asks the server whether another EJBObject refers to the same bean. The answer comes back as
	 * a single boolean.
	 */
	@Override
	public boolean isIdentical(EJBObject arg0) throws RemoteException {
		if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("isIdentical", true);
                // Util.writeRemoteObject writes arg0 as a remote reference rather than by value,
                // so the server compares references, not copied state.
                javax.rmi.CORBA.Util.writeRemoteObject(out, arg0);
                in = this._invoke(out);
                return (boolean)in.read_boolean();
            } catch (ApplicationException exception) {
                try {
                    in = exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                // The retry returns the boolean from the repeated call.
                return this.isIdentical(arg0);
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("isIdentical", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if (_so == null) {
                return this.isIdentical(arg0);
            }
            try {
                // Only the single argument is copied, with copyObject instead of copyObjects. The
                // boolean result is a primitive and needs no copy.
                EJBObject arg0_copy = (EJBObject)Util.copyObject(arg0, this._orb());
                return (boolean)((EJBObject)_so.servant).isIdentical(arg0_copy);
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * Sends a hierarchy id, child-parent pairs and a security context. It writes the same three
	 * types in the same order as addMembers and differs only in the operation name.
	 */
	@Override
	public void moveMembers(HierarchyID arg0, ChildParentDTO[] arg1,
	        com.ralnoro.svcs.authentication.client.SecurityContext arg2)
	        throws RemoteException {
		if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                // The operation name is what the server dispatches on. Sending addMembers here
                // instead would run the other operation with the same arguments.
                OutputStream out = (OutputStream)this._request("moveMembers", true);
                out.write_value(arg0, (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                out.write_value(castArray(arg1), (childParentDTOArrayClass != null) ? childParentDTOArrayClass : (childParentDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")));
                out.write_value(arg2, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                this._invoke(out);
                return;
            } catch (ApplicationException exception) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                this.moveMembers(arg0, arg1, arg2);
                return;
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("moveMembers", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
            if (_so == null) {
                this.moveMembers(arg0, arg1, arg2);
                return;
            }
            try {
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2 }, this._orb());
                arg0 = (com.ralnoro.solutions.odcs.client.model.HierarchyID)_args[0];
                arg1 = (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[])_args[1];
                arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[2];
                ((com.ralnoro.solutions.odcs.client.services.HierarchyManager)_so.servant).moveMembers(arg0, arg1, arg2);
                return;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * Removes the bean. It is the only method here that recognises an application exception from
	 * the server: a RemoveException is rebuilt and rethrown, and any other id becomes
	 * UnexpectedException.
	 */
	@Override
	public void remove() throws RemoteException, RemoveException {
		if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // remove takes no arguments, so the request is sent as soon as it is created.
                org.omg.CORBA.portable.OutputStream out = this._request("remove", true);
                this._invoke(out);
                return;
            } catch (ApplicationException exception) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    // The exact repository id string is compared, so any other spelling or version
                    // falls through to UnexpectedException. For example, a reply whose id reads
                    // 'IDL:javax/ejb/RemoveEx:1.0' produces the RemoveException read from the rest
                    // of the body.
                    if (_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        // read_value continues from the same stream directly after the id, so the
                        // id has to be read first.
                        throw (RemoveException)in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                this.remove();
                return;
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Local removal is dispatched under the EJBObject expected type, like the other
            // EJBObject operations.
            ServantObject _so = this._servant_preinvoke("remove", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if (_so == null) {
                this.remove();
                return;
            }
            // Nothing is copied before this servant call because remove takes no arguments and
            // returns nothing. On success, execution falls through to the finally block.
            try {
                ((EJBObject)_so.servant).remove();
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                // A copied RemoveException is thrown as itself, matching what the remote path
                // produces. Any other throwable goes through Util.wrapException.
                if (copy instanceof RemoveException) {
                    throw (RemoveException)copy;
                }
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * Sends a hierarchy id, an array of MemberID values and a security context, and returns
	 * nothing. The array is marshalled with its own memberIDArrayClass cache, separate from
	 * memberIDClass used for single ids.
	 */
	@Override
	public void removeMembersAndDescendants(HierarchyID arg0, MemberID[] arg1,
	        com.ralnoro.svcs.authentication.client.SecurityContext arg2)
	        throws RemoteException {
		if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)this._request("removeMembersAndDescendants", true);
                out.write_value(arg0, (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                // The '[L...MemberID;' name loads the array class, which is distinct from the
                // element class held in memberIDClass.
                out.write_value(castArray(arg1), (memberIDArrayClass != null) ? memberIDArrayClass : (memberIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                out.write_value(arg2, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                this._invoke(out);
                return;
            } catch (ApplicationException exception) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                this.removeMembersAndDescendants(arg0, arg1, arg2);
                return;
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("removeMembersAndDescendants", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
            if (_so == null) {
                this.removeMembersAndDescendants(arg0, arg1, arg2);
                return;
            }
            try {
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2 }, this._orb());
                arg0 = (com.ralnoro.solutions.odcs.client.model.HierarchyID)_args[0];
                // The copied array is a new array with copied elements, so the servant cannot
                // change the caller's MemberID entries.
                arg1 = (com.ralnoro.solutions.odcs.client.model.MemberID[])_args[1];
                arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[2];
                ((com.ralnoro.solutions.odcs.client.services.HierarchyManager)_so.servant).removeMembersAndDescendants(arg0, arg1, arg2);
                return;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * Sends a dimension id, a hierarchy id, a member id and a security context, and returns
	 * nothing. DimensionID is written first and HierarchyID second, an order the receiving side
	 * must match.
	 */
	@Override
	public void setDefaultMember(DimensionID arg0, HierarchyID arg1,
			MemberID arg2, SecurityContext arg3) throws RemoteException {
		if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)this._request("setDefaultMember", true);
                out.write_value(arg0, (dimensionIDClass != null) ? dimensionIDClass : (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                out.write_value(arg1, (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                out.write_value(arg2, (memberIDClass != null) ? memberIDClass : (memberIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                out.write_value(arg3, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                this._invoke(out);
                return;
            } catch (ApplicationException exception) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                this.setDefaultMember(arg0, arg1, arg2, arg3);
                return;
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("setDefaultMember", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
            if (_so == null) {
                this.setDefaultMember(arg0, arg1, arg2, arg3);
                return;
            }
            try {
                // Four arguments are copied together. _args[0] is the DimensionID, _args[1] the
                // HierarchyID, _args[2] the MemberID and _args[3] the SecurityContext.
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3 }, this._orb());
                arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionID)_args[0];
                arg1 = (com.ralnoro.solutions.odcs.client.model.HierarchyID)_args[1];
                arg2 = (com.ralnoro.solutions.odcs.client.model.MemberID)_args[2];
                arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[3];
                ((com.ralnoro.solutions.odcs.client.services.HierarchyManager)_so.servant).setDefaultMember(arg0, arg1, arg2, arg3);
                return;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * Updates a hierarchy from a DTO with update options and returns the server's HierarchyDTO.
	 * Because updateHierarchy is overloaded, the operation name carries the full parameter list,
	 * with dots replaced by single underscores and parameters joined by double underscores.
	 */
	@Override
	public HierarchyDTO updateHierarchy(HierarchyDTO arg0,
			UpdateOptions arg1, SecurityContext arg2) throws RemoteException {
		if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // This name must match the one given to _servant_preinvoke below and the name the
                // server dispatches on. For example, HierarchyDTO appears as
                // com_ralnoro_solutions_odcs_client_model_HierarchyDTO.
                OutputStream out = (OutputStream)this._request("updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(arg0, (hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));
                out.write_value(arg1, (updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                out.write_value(arg2, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                // The result is read with the same cached hierarchyDTOClass that wrote arg0.
                return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)in.read_value((hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));
            } catch (ApplicationException exception) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                return this.updateHierarchy(arg0, arg1, arg2);
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
            if (_so == null) {
                return this.updateHierarchy(arg0, arg1, arg2);
            }
            try {
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2 }, this._orb());
                arg0 = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)_args[0];
                arg1 = (com.ralnoro.solutions.odcs.client.UpdateOptions)_args[1];
                arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[2];
                // Both the arguments and the returned DTO are copied, so the caller's DTO and the
                // returned one stay independent of the servant.
                return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.HierarchyManager)_so.servant).updateHierarchy(arg0, arg1, arg2), this._orb());
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
	}

	/**
	 * The void overload of updateHierarchy, taking a hierarchy id, localizations and update
	 * options. Its operation name differs from the other overload only in its parameter list,
	 * which is what lets the receiving side tell the two apart.
	 */
	@Override
	public void updateHierarchy(
            HierarchyID arg0,
            Localization[] arg1,
            UpdateOptions arg2,
            SecurityContext arg3)
            throws RemoteException {
		if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                // The Localization[] parameter is encoded as
                // org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization, the
                // boxed one-dimensional sequence form, rather than as a plain class name.
                OutputStream out = (OutputStream)this._request("updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(arg0, (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                // The localization array class is held in localizationArrayClass, which no other
                // method uses.
                out.write_value(castArray(arg1), (localizationArrayClass != null) ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
                out.write_value(arg2, (updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                out.write_value(arg3, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                this._invoke(out);
                return;
            } catch (ApplicationException exception) {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)exception.getInputStream();
                    java.lang.String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            } catch (RemarshalException remarshalException) {
                this.updateHierarchy(arg0, arg1, arg2, arg3);
                return;
            } catch (SystemException systemException) {
                throw Util.mapSystemException(systemException);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Uses the same mangled name as the remote request above. A mismatch would send the
            // two paths to different operations.
            ServantObject _so = this._servant_preinvoke("updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
            if (_so == null) {
                this.updateHierarchy(arg0, arg1, arg2, arg3);
                return;
            }
            try {
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3 }, this._orb());
                arg0 = (com.ralnoro.solutions.odcs.client.model.HierarchyID)_args[0];
                arg1 = (com.ralnoro.solutions.odcs.client.model.Localization[])_args[1];
                arg2 = (com.ralnoro.solutions.odcs.client.UpdateOptions)_args[2];
                arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[3];
                ((com.ralnoro.solutions.odcs.client.services.HierarchyManager)_so.servant).updateHierarchy(arg0, arg1, arg2, arg3);
                return;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable)Util.copyObject(throwable, this._orb());
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    // Lazily loaded classes used for marshalling
    static Class ejbHomeClass;
    /**
     * Each field stays null until some method first needs that class, and from then on it is
     * reused by every stub instance. The fields are neither final nor volatile, so concurrent
     * first calls may each call loadClass and store the result.
     */
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class dimensionIDClass;
    static Class hierarchyDTOClass;
    static Class childParentDTOArrayClass;
    static Class memberIDClass;
    static Class createOptionsClass;
    static Class securityContextClass;
    /**
     * hierarchyManagerClass holds the services-package interface passed to _servant_preinvoke for
     * business operations. ejbObjectClass plays the same role for the EJBObject operations.
     */
    static Class hierarchyManagerClass;
    static Class hierarchyIDClass;
    static Class copyOptionsClass;
    static Class updateOptionsClass;
    static Class deleteOptionsClass;
    static Class memberIDArrayClass;
    static Class localizationArrayClass;
}
