/*
 * Acts as the client-side proxy for the VCubeManager remote interface, sending each of its five
 * calls either as a remote IIOP request or as a direct call on a servant in the same ORB. Each
 * method first asks Util.isLocal which path to take. On the remote path it writes the arguments,
 * in declared order, to a request stream, invokes it and reads back any result. On the local path
 * it copies the arguments, calls the servant and copies the result back, so pass-by-value
 * semantics hold. The static Class fields form a shared lazy cache that classForName fills on
 * first use and every method reads.
 */
package com.ralnoro.solutions.odcs.client.services;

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

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extending javax.rmi.CORBA.Stub supplies the _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb helpers that every method below relies on.
 */
public class _VCubeManager_Stub extends Stub implements VCubeManager {

    /**
     * The ORB uses these repository IDs to decide which interface this stub speaks for; the shared
     * array itself is returned, so callers must not modify it.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Holds exactly one repository ID, for VCubeManager, and it is the only type this stub claims.
     */
    private final static String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.VCubeManager:0000000000000000"
    };

    /**
     * Only widens an array argument to Serializable so the write_value(Serializable, Class)
     * overload is selected; Java arrays are always Serializable, so the cast cannot fail, and null
     * passes through unchanged.
     */
    @SuppressWarnings(value={"unchecked", "rawtypes"})
    private Serializable castArray( Object inValue) {
        return (Serializable) inValue;
    }

    /**
     * {@inheritDoc}
     */
    public VCubeDTO[] createVCubes(VCubeDTO[] d0, CreateOptions d1, SecurityContext d2) throws RemoteException {
        // False means the target lives in another ORB or process and the call must be marshalled;
        // true skips straight to the colocated servant path below.
        if (!Util.isLocal(this)) {
            // Declared outside the try so the finally block can release whichever reply stream was
            // obtained, whether from a normal reply or from an ApplicationException.
            InputStream in = null;
            try {
                try {
                    // The true flag asks for a response, so _invoke blocks until the server
                    // replies.
                    OutputStream out = (OutputStream) _request("createVCubes",true);
                    // Arguments must be written in the same order the server reads them; each
                    // ternary resolves and caches the Class only on first use and reuses it
                    // afterwards.
                    out.write_value(castArray(d0),vcubeDtoArrayClass != null ? vcubeDtoArrayClass : (vcubeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
                    out.write_value(d1,createOptionsClass != null ? createOptionsClass : (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")));
                    out.write_value(d2,securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    in = (InputStream) _invoke(out);
                    // The reply is read with the same cached array class that was used to write
                    // the argument, so both directions describe the value the same way.
                    return (VCubeDTO[]) in.read_value(vcubeDtoArrayClass != null ? vcubeDtoArrayClass : (vcubeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
                } catch (ApplicationException error) {
                    in = (InputStream) error.getInputStream();
                    // The interface declares only RemoteException, so any user exception arriving
                    // from the server has no matching type here; its repository ID is read from
                    // the reply and carried as the message of an UnexpectedException.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException error) {
                    // A RemarshalException asks for the request to be sent again; recursing
                    // restarts from the isLocal check, so a target that has become colocated takes
                    // the local path on retry.
                    return createVCubes( d0,  d1, d2) ;
                } finally {
                    // Runs on every exit from the inner try, including a normal return, after
                    // read_value has already produced the returned value.
                    _releaseReply(in);
                }
            } catch (SystemException error) {
                // Catches system exceptions raised by _request, _invoke or reading the reply,
                // after the inner finally has run, and rethrows them as the RemoteException
                // subtype Util chooses.
                throw Util.mapSystemException(error);
            }
        } // end: if !Util.isLocal
        // Returns the colocated servant only if it can serve calls typed as VCubeManager; null
        // means local dispatch is not possible right now.
        ServantObject servantObject = _servant_preinvoke("createVCubes",vcubeManagerClass != null ? vcubeManagerClass : (vcubeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeManager")));
        // Retries the whole method, which checks isLocal again and may take the remote path
        // instead.
        if(servantObject == null) return createVCubes( d0,  d1, d2) ;
        try {
            // Copies all arguments in one call so that references shared between arguments stay
            // shared among the copies, and the servant cannot change the caller's objects.
            Object[] copies = Util.copyObjects(new Object[] { d0, d1, d2 }, _orb());
            d0 = (VCubeDTO[]) copies[0];
            d1 = (CreateOptions) copies[1];
            d2 = (SecurityContext) copies[2];
            VCubeDTO[] result = ((VCubeManager)servantObject.servant).createVCubes( d0,  d1, d2) ;
            // The result is copied for the same reason, so the caller never holds objects the
            // servant keeps.
            return (VCubeDTO[]) Util.copyObject(result,_orb());
        } catch(Throwable ex) {
            // Catches everything the servant throws, RemoteException included, and copies it
            // before Util.wrapException turns it into the exception the client sees.
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            
            throw Util.wrapException(exCopy);
        } finally {
            // Pairs with the successful _servant_preinvoke call; it runs whether the servant
            // returned or threw.
            _servant_postinvoke(servantObject);
        } // end: try
    } // end: createVCubes

    /**
     * {@inheritDoc}
     */
    public void deleteVCubes(VCubeID[] d0, DeleteOptions d1, SecurityContext d2) throws RemoteException {
        if (!Util.isLocal(this)) {
            // Typed as the base CORBA stream; the cast below still needs the CORBA_2_3 type to
            // read the exception ID.
            org.omg.CORBA.portable.InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream) _request("deleteVCubes",true);
                    out.write_value(castArray(d0),vcubeIdArrayClass != null ? vcubeIdArrayClass : (vcubeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")));
                    out.write_value(d1,deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    out.write_value(d2,securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // The operation returns nothing, so the reply stream from _invoke is not read
                    // or kept, and in stays null unless an ApplicationException supplies a stream.
                    _invoke(out);
                    return;
                } catch (ApplicationException error) {
                    in = (InputStream) error.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException error) {
                    // Resends through a full recursive call, then returns, because a void method
                    // has no value to pass on.
                    deleteVCubes( d0,  d1, d2) ;
                    return;
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException error) {
                throw Util.mapSystemException(error);
            }
        } // end: if !Util.isLocal
        ServantObject servantObject = _servant_preinvoke("deleteVCubes",vcubeManagerClass != null ? vcubeManagerClass : (vcubeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeManager")));
        // Falls back to a full retry when no colocated servant is available, as createVCubes does.
        if(servantObject == null) { deleteVCubes( d0,  d1, d2) ;
            return;
        }
        try {
            // Copies the ID array and options together before the servant sees them.
            Object[] copies = Util.copyObjects(new Object[] { d0, d1, d2 }, _orb());
            d0 = (VCubeID[]) copies[0];
            d1 = (DeleteOptions) copies[1];
            d2 = (SecurityContext) copies[2];
            ((VCubeManager)servantObject.servant).deleteVCubes( d0,  d1, d2) ;
            return;
        } catch(Throwable ex) {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(servantObject);
        } // end: try
    } // end: deleteVCubes

    /**
     * {@inheritDoc}
     */
    public void setPropertyValues(VCubeID d0, PropertyValueDTO[] d1, SecurityContext d2) throws RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream) _request("setPropertyValues",true);
                    // The single VCubeID is not an array, so it is written directly without
                    // castArray.
                    out.write_value(d0,vcubeIdClass != null ? vcubeIdClass : (vcubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                    // Only the property array needs widening to Serializable to reach the
                    // value-writing overload.
                    out.write_value(castArray(d1),propertyValueDtoArrayClass != null ? propertyValueDtoArrayClass : (propertyValueDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyValueDTO;")));
                    out.write_value(d2,securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _invoke(out);
                    return;
                } catch (ApplicationException error) {
                    in = (InputStream) error.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException error) {
                    // Retries the whole call after a remarshal request; the arguments are
                    // unchanged because nothing was copied on the remote path.
                    setPropertyValues( d0,  d1, d2) ;
                    return;
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException error) {
                throw Util.mapSystemException(error);
            }
        } // end: if !Util.isLocal
        ServantObject servantObject = _servant_preinvoke("setPropertyValues",vcubeManagerClass != null ? vcubeManagerClass : (vcubeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeManager")));
        if(servantObject == null) { setPropertyValues( d0,  d1, d2) ;
            return;
        }
        try {
            // Indexes in the copies array follow the order of the array literal, so each cast
            // below matches its argument.
            Object[] copies = Util.copyObjects(new Object[] { d0, d1, d2 }, _orb());
            d0 = (VCubeID) copies[0];
            d1 = (PropertyValueDTO[]) copies[1];
            d2 = (SecurityContext) copies[2];
            ((VCubeManager)servantObject.servant).setPropertyValues( d0,  d1, d2) ;
            return;
        } catch(Throwable ex) {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(servantObject);
        } // end: try
    } // end: setPropertyValues

    /**
     * {@inheritDoc}
     */
    public void updateVCube(VCubeID d0, Localization[] d1, UpdateOptions d2, SecurityContext d3) throws RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream) _request("updateVCube",true);
                    // Four arguments are written here, ID, localizations, options and security
                    // context, in the order the server reads them.
                    out.write_value(d0,vcubeIdClass != null ? vcubeIdClass : (vcubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                    out.write_value(castArray(d1),localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
                    out.write_value(d2,updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                    out.write_value(d3,securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _invoke(out);
                    return;
                } catch (ApplicationException error) {
                    in = (InputStream) error.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException error) {
                    // All four arguments are passed again unchanged on a remarshal retry.
                    updateVCube( d0,  d1, d2,  d3) ;
                    return;
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException error) {
                throw Util.mapSystemException(error);
            }
        } // end: if !Util.isLocal
        ServantObject servantObject = _servant_preinvoke("updateVCube",vcubeManagerClass != null ? vcubeManagerClass : (vcubeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeManager")));
        if(servantObject == null) { updateVCube( d0,  d1, d2,  d3) ;
            return;
        }
        try {
            // The four-element array fixes indexes 0 to 3 for the casts that follow.
            Object[] copies = Util.copyObjects(new Object[] { d0, d1, d2,  d3}, _orb());
            d0 = (VCubeID) copies[0];
            d1 = (Localization[]) copies[1];
            d2 = (UpdateOptions) copies[2];
            d3 = (SecurityContext) copies[3];
            ((VCubeManager)servantObject.servant).updateVCube( d0,  d1, d2,  d3) ;
            return;
        } catch(Throwable ex) {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(servantObject);
        } // end: try
    } // end: updateVCube

    /**
     * {@inheritDoc}
     */
    public VCubeDTO[] updateVCubes(VCubeDTO[] d0, UpdateOptions d1, SecurityContext d2) throws RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    // Same request and reply shape as createVCubes, differing only in the
                    // operation name and the options type.
                    OutputStream out = (OutputStream) _request("updateVCubes",true);
                    out.write_value(castArray(d0),vcubeDtoArrayClass != null ? vcubeDtoArrayClass : (vcubeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
                    out.write_value(d1,updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                    out.write_value(d2,securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    in = (InputStream) _invoke(out);
                    // Reads the returned array with the VCubeDTO array class cached when the first
                    // argument was written.
                    return (VCubeDTO[]) in.read_value(vcubeDtoArrayClass != null ? vcubeDtoArrayClass : (vcubeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
                } catch (ApplicationException error) {
                    in = (InputStream) error.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException error) {
                    return updateVCubes( d0,  d1, d2) ;
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException error) {
                throw Util.mapSystemException(error);
            }
        } // end: if !Util.isLocal
        ServantObject servantObject = _servant_preinvoke("updateVCubes",vcubeManagerClass != null ? vcubeManagerClass : (vcubeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.VCubeManager")));
        // Null from _servant_preinvoke triggers a full retry of updateVCubes.
        if(servantObject == null) return updateVCubes( d0,  d1, d2) ;
        try {
            Object[] copies = Util.copyObjects(new Object[] { d0, d1, d2 }, _orb());
            d0 = (VCubeDTO[]) copies[0];
            d1 = (UpdateOptions) copies[1];
            d2 = (SecurityContext) copies[2];
            VCubeDTO[] result = ((VCubeManager)servantObject.servant).updateVCubes( d0,  d1, d2) ;
            // Returns a copy of the servant's array rather than the array itself.
            return (VCubeDTO[]) Util.copyObject(result,_orb());
        } catch(Throwable ex) {
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
            
            throw Util.wrapException(exCopy);
        } finally {
            _servant_postinvoke(servantObject);
        } // end: try
    } // end: updateVCubes

    /**
     * Each field starts as null and is set the first time some method resolves that class;
     * securityContextClass is shared by all five operations.
     */
    static Class vcubeDtoArrayClass;
    static Class createOptionsClass;
    static Class securityContextClass;
    /**
     * Used only to check that a colocated servant implements VCubeManager.
     */
    static Class vcubeManagerClass;
    static Class updateOptionsClass;
    static Class vcubeIdArrayClass;
    static Class deleteOptionsClass;
    static Class vcubeIdClass;
    static Class propertyValueDtoArrayClass;
    static Class localizationArrayClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the inline ternaries
     * need no try block; being an Error, it also escapes the SystemException and Throwable
     * handlers, since those calls happen outside the local try.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    } // end: classForName

} // end: _VCubeManager_Stub
