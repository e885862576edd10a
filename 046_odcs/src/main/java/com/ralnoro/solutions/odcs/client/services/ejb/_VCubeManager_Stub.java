/*
 * Acts as the client-side proxy for a VCubeManager bean. Each interface method either marshals its
 * arguments into a CORBA request and decodes the reply, or, when the servant sits in the same ORB,
 * calls it directly. Every method runs the same endless loop, which ends only by return or throw.
 * The remote branch is taken when Util.isLocal is false, a RemarshalException sends control back
 * to the top, and a null ServantObject from _servant_preinvoke does the same. On the local branch,
 * arguments, results and thrown objects pass through Util copies so the call keeps by-value
 * behaviour. The static Class fields are filled lazily through loadClass and shared by every
 * method and instance.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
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
 * RMI-IIOP client stub for VCubeManager. Each call is marshalled over the ORB,
 * or, when the servant lives in the same ORB, made on it directly with copied arguments.
 */
public class _VCubeManager_Stub extends Stub implements VCubeManager {

    /**
     * Repository IDs that _ids reports to the ORB: the ejb-package VCubeManager, EJBObject, and
     * the services-package VCubeManager that the local branches cast the servant to. The same
     * array instance is handed out on every call.
     */
    private static final String[] typeIds = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.VCubeManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.VCubeManager:0000000000000000" };
    /**
     * Each Class field below starts null and is set on first use by the pattern field != null ?
     * field : (field = loadClass(name)), so later calls skip the lookup and reuse the cached
     * class.
     */
    static Class ejbHomeClass;
    /**
     * Expected servant type for the five EJBObject operations: getEJBHome, getHandle,
     * getPrimaryKey, isIdentical and remove.
     */
    static Class ejbObjectClass;
    /**
     * Only needed when a remove reply carries the RemoveException repository ID.
     */
    static Class removeExceptionClass;
    /**
     * Passed to read_abstract_interface in getHandle.
     */
    static Class handleClass;
    /**
     * Array classes such as this one are loaded by their binary names, for example
     * "[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;", because write_value and read_value
     * need the array type itself, not the element type.
     */
    static Class vCubeDtoArrayClass;
    static Class createOptionsClass;
    /**
     * The security context is the last argument of every VCube operation, so all four share this
     * field.
     */
    static Class securityContextClass;
    /**
     * Class of the services-package VCubeManager; the local branches of the four VCube operations
     * pass it to _servant_preinvoke so the ORB can check the servant against that type.
     */
    static Class vCubeManagerClass;
    /**
     * Shared by updateVCube and updateVCubes for their options argument.
     */
    static Class updateOptionsClass;
    static Class vCubeIdArrayClass;
    static Class deleteOptionsClass;
    /**
     * Used for the single-id argument of setPropertyValues and updateVCube, unlike
     * vCubeIdArrayClass, which only deleteVCubes uses.
     */
    static Class vCubeIdClass;
    static Class propertyValueDtoArrayClass;
    static Class localizationArrayClass;

    /**
     * Lets the ORB and narrowing code see which remote interfaces this stub supports.
     */
    public String[] _ids() {
        return typeIds;
    }

    /**
     * Arrays always implement Serializable, so this cast cannot fail; it selects the
     * write_value(Serializable, Class) overload for the array arguments. A null array passes
     * through as null.
     */
    private Serializable castArray(Object obj) {
        return (Serializable)obj;
    }

    /**
     * Resolves the name through Class.forName with this class's loader. A missing class becomes
     * NoClassDefFoundError, which is unchecked, so the lazy lookups inside the remote methods need
     * no extra throws clause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Sends an array of VCubeDTOs with create options and a security context, and returns the
     * array the server sends back.
     */
    public VCubeDTO[] createVCubes(VCubeDTO[] dtos, CreateOptions options, SecurityContext context) throws RemoteException {
        // The loop lets both retry paths rebuild the call from scratch with the caller's original
        // arguments.
        do {
            // Checked again on each pass, so a retry can switch between the wire and the colocated
            // servant.
            if (!Util.isLocal((Stub)this)) {
                InputStream inputstream = null;
                try {
                    try {
                        // Passing true asks for a reply, so _invoke waits until the server answers
                        // or throws.
                        OutputStream _os = (OutputStream)_request("createVCubes", true);
                        // Arguments are written in declaration order and the server reads them in
                        // the same order, so reordering these writes would corrupt the call.
                        _os.write_value(castArray(dtos), vCubeDtoArrayClass != null ? vCubeDtoArrayClass : (vCubeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
                        _os.write_value(options, createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                        _os.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // Keeping the reply stream in inputstream lets the finally block release
                        // it after the result has been read.
                        inputstream = (InputStream)_invoke(_os);
                        // The reply is decoded with the same array class used for the argument.
                        return (VCubeDTO[])inputstream.read_value(vCubeDtoArrayClass != null ? vCubeDtoArrayClass : (vCubeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
                    } catch (ApplicationException applicationexception) {
                        // An ApplicationException carries a reply stream whose first item is the
                        // exception's repository ID.
                        inputstream = (InputStream)applicationexception.getInputStream();
                        // read_string consumes that ID, leaving the stream at the exception body.
                        String s = inputstream.read_string();
                        // This operation declares no application exceptions, so any ID is reported
                        // as UnexpectedException with the ID as its message.
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        // RemarshalException means the ORB wants the request sent again, for
                        // example after a location forward; continue rebuilds it after the finally
                        // block has run.
                        continue;
                    } finally {
                        // Runs on every exit from the inner try, including continue; inputstream
                        // is still null if no reply stream was obtained.
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    // CORBA system exceptions, from marshalling or from the transport, become
                    // RemoteException subclasses through Util.mapSystemException.
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Asks the ORB for the colocated servant for this operation; a null result skips the
            // block below and the loop starts again.
            ServantObject servantobject = _servant_preinvoke("createVCubes", vCubeManagerClass != null ? vCubeManagerClass : (vCubeManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeManager")));
            // When a servant is returned, the call runs in this thread directly on it.
            if (servantobject != null) {
                try {
                    // The servant gets copies of all three arguments, so its changes do not reach
                    // the caller's objects.
                    Object[] _ob = Util.copyObjects(new Object[] { dtos, options, context }, _orb());
                    VCubeDTO[] result = ((com.ralnoro.solutions.odcs.client.services.VCubeManager)servantobject.servant).createVCubes((VCubeDTO[])_ob[0], (CreateOptions)_ob[1], (SecurityContext)_ob[2]);
                    // The result is copied back for the same reason, so the caller does not hold
                    // the servant's own array.
                    return (VCubeDTO[])Util.copyObject(result, _orb());
                } catch (Throwable throwable) {
                    // The thrown object is copied before Util.wrapException turns it into the
                    // client-side exception, so the caller does not get the servant's instance.
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copied);
                } finally {
                    // Must run whenever _servant_preinvoke returned a servant, including when the
                    // call throws, so the ORB can release it.
                    _servant_postinvoke(servantobject);
                }
            }
        } while (true);
    }

    /**
     * Deletes the cubes named by the ids array; like the other void operations, it decodes no
     * result and returns once _invoke completes.
     */
    public void deleteVCubes(VCubeID[] ids, DeleteOptions options, SecurityContext context) throws RemoteException {
        do {
            if (!Util.isLocal((Stub)this)) {
                InputStream inputstream = null;
                try {
                    try {
                        OutputStream _os = (OutputStream)_request("deleteVCubes", true);
                        _os.write_value(castArray(ids), vCubeIdArrayClass != null ? vCubeIdArrayClass : (vCubeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")));
                        _os.write_value(options, deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        _os.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // Nothing is read from the reply, so its stream is not stored in
                        // inputstream.
                        _invoke(_os);
                        return;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Uses the same operation name as the remote request and the services-package
            // VCubeManager as the expected type.
            ServantObject servantobject = _servant_preinvoke("deleteVCubes", vCubeManagerClass != null ? vCubeManagerClass : (vCubeManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeManager")));
            if (servantobject != null) {
                try {
                    // Only ids, options and context are copied; there is no result to copy back.
                    Object[] _ob = Util.copyObjects(new Object[] { ids, options, context }, _orb());
                    ((com.ralnoro.solutions.odcs.client.services.VCubeManager)servantobject.servant).deleteVCubes((VCubeID[])_ob[0], (DeleteOptions)_ob[1], (SecurityContext)_ob[2]);
                    return;
                } catch (Throwable throwable) {
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copied);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        } while (true);
    }

    /**
     * Returns the home interface of the bean behind this stub; the operation name uses the _get_
     * prefix given to property getters.
     */
    public EJBHome getEJBHome() throws RemoteException {
        ServantObject servantobject;
        do {
            if (!Util.isLocal((Stub)this)) {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try {
                    try {
                        // No arguments are written; the request carries only the operation name.
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_EJBHome", true);
                        inputstream = (org.omg.CORBA.portable.InputStream)_invoke(_os);
                        // read_Object with the EJBHome class lets the ORB return a reference that
                        // already implements EJBHome, which is why a plain cast follows.
                        EJBHome ejbhome = (EJBHome)inputstream.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                        return ejbhome;
                    } catch (ApplicationException applicationexception) {
                        // Here the base CORBA stream type is used, which already has read_string,
                        // so no cast to the 2_3 stream is needed.
                        inputstream = applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // The EJBObject operations check the servant against EJBObject rather than
            // VCubeManager.
            servantobject = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if (servantobject != null) {
                try {
                    EJBHome home = ((EJBObject)servantobject.servant).getEJBHome();
                    // Only the returned home is copied, since there were no arguments.
                    Object obj = Util.copyObject(home, _orb());
                    return (EJBHome)obj;
                } catch (Throwable throwable) {
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copied);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        } while (true);
    }

    /**
     * Returns a Handle for this bean, read from the reply or obtained from the colocated servant.
     */
    public Handle getHandle() throws RemoteException {
        do {
            if (!Util.isLocal((Stub)this)) {
                InputStream inputstream = null;
                try {
                    try {
                        // Request and invoke are combined because there are no arguments to write.
                        inputstream = (InputStream)_invoke(_request("_get_handle", true));
                        // Handle is read as an abstract interface, so the reply may carry either
                        // an object reference or a serialized value.
                        Handle handle = (Handle)inputstream.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                        return handle;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // The servant is cast to EJBObject below, matching the class given here.
            ServantObject servantobject = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if (servantobject != null) {
                try {
                    Handle servantHandle = ((EJBObject)servantobject.servant).getHandle();
                    Object obj = Util.copyObject(servantHandle, _orb());
                    return (Handle)obj;
                } catch (Throwable throwable) {
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copied);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        } while (true);
    }

    /**
     * Returns the bean's primary key, whose Java type the signature leaves open.
     */
    public Object getPrimaryKey() throws RemoteException {
        ServantObject servantobject;
        do {
            if (!Util.isLocal((Stub)this)) {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_primaryKey", true);
                        inputstream = (org.omg.CORBA.portable.InputStream)_invoke(_os);
                        // Because the key is typed only as Object, it travels as a CORBA any and
                        // Util.readAny rebuilds whatever type it carries.
                        Object obj = Util.readAny(inputstream);
                        return obj;
                    } catch (ApplicationException applicationexception) {
                        inputstream = applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            servantobject = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if (servantobject != null) {
                try {
                    Object key = ((EJBObject)servantobject.servant).getPrimaryKey();
                    // The key is copied so the local call gives the same by-value result a remote
                    // call would.
                    Object obj = Util.copyObject(key, _orb());
                    return (Object)obj;
                } catch (Throwable throwable) {
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copied);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        } while (true);
    }

    /**
     * Asks whether the given EJBObject refers to the same bean as this stub; the answer comes from
     * the server or servant, not from comparing stubs here.
     */
    public boolean isIdentical(EJBObject object) throws RemoteException {
        do {
            if (!Util.isLocal((Stub)this)) {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("isIdentical", true);
                        // The argument is written as a remote object reference rather than as a
                        // value.
                        Util.writeRemoteObject(_os, object);
                        inputstream = _invoke(_os);
                        // The reply holds a single boolean.
                        boolean flag = inputstream.read_boolean();
                        return flag;
                    } catch (ApplicationException applicationexception) {
                        inputstream = applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // An identical-check on a colocated servant goes to its EJBObject implementation.
            ServantObject servantobject = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if (servantobject != null) {
                try {
                    // The argument passes through copyObject before the servant sees it, like the
                    // arguments of the other local calls.
                    EJBObject copy = (EJBObject)Util.copyObject(object, _orb());
                    boolean result = ((EJBObject)servantobject.servant).isIdentical(copy);
                    return result;
                } catch (Throwable throwable) {
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copied);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        } while (true);
    }

    /**
     * The only operation here with a declared application exception: RemoveException reaches the
     * caller on both branches, while other failures become UnexpectedException or a wrapped
     * exception.
     */
    public void remove() throws RemoteException, RemoveException {
        do {
            if (!Util.isLocal((Stub)this)) {
                InputStream inputstream = null;
                try {
                    try {
                        // No arguments and no result: success is simply _invoke returning.
                        _invoke(_request("remove", true));
                        return;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        // Only after the repository ID matches is the exception body read with
                        // read_value, because the body follows the ID in the stream.
                        if (s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                            throw (RemoveException)inputstream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                        // Any other repository ID is not declared by remove.
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // If the servant is not available locally, the loop repeats and the remote request may
            // be tried again.
            ServantObject servantobject = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if (servantobject != null) {
                try {
                    ((EJBObject)servantobject.servant).remove();
                    return;
                } catch (Throwable throwable) {
                    // Copying first means the exception handed to the caller is a copy, not the
                    // servant's instance.
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    // Checked on the copy so a RemoveException reaches the caller unwrapped, as it
                    // would from the remote branch.
                    if (copied instanceof RemoveException)
                        throw (RemoveException)copied;
                    // Other throwables, including runtime exceptions and errors, go through
                    // Util.wrapException as in the other local calls.
                    throw Util.wrapException(copied);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        } while (true);
    }

    /**
     * Sends property values for one cube, named by id, with a security context; nothing is
     * returned.
     */
    public void setPropertyValues(VCubeID id, PropertyValueDTO[] dtos, SecurityContext context) throws RemoteException {
        do {
            if (!Util.isLocal((Stub)this)) {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try {
                    try {
                        OutputStream _os = (OutputStream)_request("setPropertyValues", true);
                        // The single VCubeID is written as a value with its own class, then the
                        // property values follow as an array.
                        _os.write_value(id, vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                        _os.write_value(castArray(dtos), propertyValueDtoArrayClass != null ? propertyValueDtoArrayClass : (propertyValueDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyValueDTO;")));
                        _os.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The reply carries no data, so it is not read.
                        _invoke(_os);
                        return;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = _servant_preinvoke("setPropertyValues", vCubeManagerClass != null ? vCubeManagerClass : (vCubeManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeManager")));
            if (servantobject != null) {
                try {
                    // The id, the property-value array and the context are copied before the
                    // servant call.
                    Object[] _ob = Util.copyObjects(new Object[] { id, dtos, context }, _orb());
                    ((com.ralnoro.solutions.odcs.client.services.VCubeManager)servantobject.servant).setPropertyValues((VCubeID)_ob[0], (PropertyValueDTO[])_ob[1], (SecurityContext)_ob[2]);
                    return;
                } catch (Throwable throwable) {
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copied);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        } while (true);
    }

    /**
     * Updates one cube with an array of localizations; it is the only operation here with four
     * arguments.
     */
    public void updateVCube(VCubeID id, Localization[] localizations, UpdateOptions options, SecurityContext context) throws RemoteException {
        do {
            if (!Util.isLocal((Stub)this)) {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try {
                    try {
                        OutputStream _os = (OutputStream)_request("updateVCube", true);
                        _os.write_value(id, vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                        // Goes through castArray like the other array arguments, with the
                        // Localization array class.
                        _os.write_value(castArray(localizations), localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
                        _os.write_value(options, updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        _os.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // As in the other void operations, no reply data is decoded.
                        _invoke(_os);
                        return;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = _servant_preinvoke("updateVCube", vCubeManagerClass != null ? vCubeManagerClass : (vCubeManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeManager")));
            if (servantobject != null) {
                try {
                    // All four arguments are copied in one call and unpacked by index in the order
                    // they were listed.
                    Object[] _ob = Util.copyObjects(new Object[] { id, localizations, options, context }, _orb());
                    ((com.ralnoro.solutions.odcs.client.services.VCubeManager)servantobject.servant).updateVCube((VCubeID)_ob[0], (Localization[])_ob[1], (UpdateOptions)_ob[2], (SecurityContext)_ob[3]);
                    return;
                } catch (Throwable throwable) {
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copied);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        } while (true);
    }

    /**
     * Same flow as createVCubes but with UpdateOptions; the server's returned array becomes the
     * result.
     */
    public VCubeDTO[] updateVCubes(VCubeDTO[] dtos, UpdateOptions options, SecurityContext context) throws RemoteException {
        do {
            if (!Util.isLocal((Stub)this)) {
                InputStream inputstream = null;
                try {
                    try {
                        OutputStream _os = (OutputStream)_request("updateVCubes", true);
                        _os.write_value(castArray(dtos), vCubeDtoArrayClass != null ? vCubeDtoArrayClass : (vCubeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
                        _os.write_value(options, updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        _os.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        inputstream = (InputStream)_invoke(_os);
                        // Read with the shared VCubeDTO array class, which createVCubes may
                        // already have loaded.
                        return (VCubeDTO[])inputstream.read_value(vCubeDtoArrayClass != null ? vCubeDtoArrayClass : (vCubeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = _servant_preinvoke("updateVCubes", vCubeManagerClass != null ? vCubeManagerClass : (vCubeManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeManager")));
            if (servantobject != null) {
                try {
                    // Copies are made even though the servant is in the same ORB, so changes it
                    // makes to its array do not reach the caller's.
                    Object[] _ob = Util.copyObjects(new Object[] { dtos, options, context }, _orb());
                    VCubeDTO[] result = ((com.ralnoro.solutions.odcs.client.services.VCubeManager)servantobject.servant).updateVCubes((VCubeDTO[])_ob[0], (UpdateOptions)_ob[1], (SecurityContext)_ob[2]);
                    // The returned array is copied as well, matching createVCubes.
                    return (VCubeDTO[])Util.copyObject(result, _orb());
                } catch (Throwable throwable) {
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(copied);
                } finally {
                    _servant_postinvoke(servantobject);
                }
            }
        } while (true);
    }

}
