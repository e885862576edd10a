/*
 * Gives callers a MemberManager whose six methods run either in-process or over IIOP, picking the
 * path on every call. When Util.isLocal reports a servant in the same ORB, arguments are
 * deep-copied with Util.copyObjects, the servant method runs between _servant_preinvoke and
 * _servant_postinvoke, and any result or thrown exception is copied back. Otherwise each argument
 * is written in declared order as a value type into a request stream, the request is sent with
 * _invoke, and any returned array is read back. All methods share the same static Class cache
 * fields, filled lazily through classForName, and map CORBA failures to RemoteException subtypes.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side proxy: inherited Stub methods such as _request, _invoke, _orb and _servant_preinvoke
 * reach the ORB delegate this object was connected to, so every method assumes the stub is already
 * bound to a remote reference.
 */
public class _MemberManager_Stub extends Stub implements MemberManager {
    /**
     * Repository ID the ORB uses to match this stub against the remote object's interface type; it
     * must name the same interface the server side advertises.
     */
    private static final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.MemberManager:0000000000000000"};

    /**
     * Returns the shared static array itself, not a copy, so callers must not modify its contents.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Every Java array implements Serializable, so this cast succeeds for any array argument and
     * for null; it lets arrays go through write_value like the other value arguments.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Copies the given members from one dimension to another; nothing is returned, so a reply
     * carries only success or failure.
     */
    public void copyMembers(DimensionID dimensionId, MemberID[] ids,
            DimensionID targetDimensionId, CopyOptions copyOptions,
            SecurityContext _securityContext) throws RemoteException {

        // Same-ORB shortcut: when true, the servant is called directly and no request is
        // marshalled; the later stream code runs only for truly remote objects.
        if (Util.isLocal(this)) {

            // Asks the ORB for the local servant, passing the expected interface so a servant of
            // another type is not handed back; a non-null result must later be released with
            // _servant_postinvoke.
            ServantObject _so = _servant_preinvoke("copyMembers", memberManagerClass == null
                    ? (memberManagerClass = 
                            classForName("com.ralnoro.solutions.odcs.client.services.MemberManager"))
                    : memberManagerClass);
            // A null servant means the local call cannot be made now; re-entering the method
            // starts again from the Util.isLocal check, which can then route the call down the
            // remote path.
            if (_so == null) {
                copyMembers(dimensionId, ids, targetDimensionId, copyOptions, _securityContext);
                return;
            }

            try {
                // Copies all five arguments in one call so the servant gets pass-by-value
                // semantics like a remote call, and shared references between arguments survive;
                // for example, if dimensionId and targetDimensionId are the same object, their
                // copies are also one object.
                Object[] _args = Util.copyObjects(
                        new Object[] {dimensionId, ids, targetDimensionId, copyOptions, _securityContext},
                        _orb());
                
                // Index order matches the array built just above; changing one without the other
                // would cast the wrong argument.
                DimensionID dimensionId_copy = (DimensionID) _args[0];
                MemberID[] ids_copy = (MemberID[])_args[1];
                DimensionID targetDimensionId_copy = (DimensionID)_args[2];
                CopyOptions copyOptions_copy = (CopyOptions)_args[3];
                SecurityContext _securityContext_copy = (SecurityContext) _args[4];
                
                ((MemberManager)_so.servant).copyMembers(dimensionId_copy, ids_copy, targetDimensionId_copy, 
                        copyOptions_copy, _securityContext_copy);

            }
            catch (java.lang.Throwable ex) {
                // The exception is copied first so the caller holds no reference into servant-side
                // state, then wrapped into the client-side exception a remote caller would see.
                throw Util.wrapException((java.lang.Throwable) Util.copyObject(ex, _orb()));
            }
            finally {
                // Runs on success and on failure so every successful preinvoke is paired with a
                // postinvoke.
                _servant_postinvoke(_so);
            }
            return;
        }

        // Stays null for this void method because the reply stream from _invoke is discarded; it
        // is only set when a user exception's stream is read, and _releaseReply then gets either
        // null or that stream.
        InputStream in = null;
        try {
            // The true flag asks for a response, so _invoke waits for the reply and can report
            // server-side errors.
            org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream)_request("copyMembers",true);
            // Parameters are written strictly in declared order (dimension, ids, target, options,
            // context); the receiving side reads them back in that same order, so reordering these
            // writes would break the call.
            out.write_value((Serializable)dimensionId,dimensionIdClass == null
                    ? (dimensionIdClass = 
                            classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))
                    : dimensionIdClass);
            // The Class hint is built from the JVM array descriptor, so this name resolves to
            // MemberID[].class rather than to MemberID.
            out.write_value(cast_array(ids),memberIdArrayClass==null
                    ? (memberIdArrayClass = 
                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))
                    : memberIdArrayClass);
            out.write_value((Serializable)targetDimensionId,dimensionIdClass==null
                    ? (dimensionIdClass = 
                            classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))
                    : dimensionIdClass);
            out.write_value((Serializable)copyOptions,copyOptionsClass==null
                    ? (copyOptionsClass = 
                            classForName("com.ralnoro.solutions.odcs.client.CopyOptions"))
                    : copyOptionsClass);
            out.write_value((Serializable)_securityContext,securityContextClass==null
                    ? (securityContextClass = 
                            classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))
                    : securityContextClass);
            // Sends the request and blocks until the reply or an exception arrives; an
            // ApplicationException, RemarshalException or SystemException is handled by the catch
            // blocks below.
            _invoke(out);

        }
        catch (ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                // A user exception reply begins with the exception's repository ID; this method
                // declares no application exceptions, so whatever ID arrives is reported to the
                // caller as an UnexpectedException carrying that ID.
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } catch (SystemException sysEx) {
                // Reading the exception stream can itself fail; such a CORBA failure is converted
                // into the matching RMI exception instead of escaping unchecked.
                throw Util.mapSystemException(sysEx);
            }
        } catch (RemarshalException ex) {
            // the request has to be sent again
            copyMembers(dimensionId, ids, targetDimensionId, copyOptions, _securityContext);
        }
        catch (SystemException ex) {

            // Converts communication or ORB failures into the RMI exception type this interface
            // declares.
            throw Util.mapSystemException(ex);
        }
        finally {
            // Releases the reply stream whichever way the try block left, including when in is
            // still null.
            _releaseReply(in);
        }
    }

    /**
     * Creates members in the given dimension together with their per-member property values and
     * returns the resulting member array, read back from the reply.
     */
    public MemberDTO[] createMembers(DimensionID dimensionId, 
            MemberDTO[] memberDtos, MemberPropertyValueDTO[][] memberPropertyValueDtos,
            CreateOptions createOptions, SecurityContext _securityContext) throws RemoteException {

        // Same local-versus-remote split as copyMembers; here both paths have to return the
        // created members.
        if (Util.isLocal(this)) {

            ServantObject _so = _servant_preinvoke("createMembers", 
                    memberManagerClass == null
                    ? (memberManagerClass = 
                            classForName("com.ralnoro.solutions.odcs.client.services.MemberManager"))
                    : memberManagerClass);
            // Unlike the void methods, the re-entry result is returned directly so the caller
            // still receives the created members.
            if (_so == null) {
                return createMembers(dimensionId, memberDtos, memberPropertyValueDtos, createOptions, _securityContext);
            }

            try {
                // The two-dimensional property array is copied together with the member array, so
                // any arrays shared between rows stay shared in the copy.
                Object[] _args = Util.copyObjects(
                        new Object[] {dimensionId, memberDtos, memberPropertyValueDtos, createOptions, _securityContext},
                        _orb());
                
                DimensionID dimensionId_copy = (DimensionID) _args[0];
                MemberDTO[] memberDtos_copy = (MemberDTO[])_args[1];
                MemberPropertyValueDTO[][] memberPropertyValueDtos_copy = (MemberPropertyValueDTO[][])_args[2];
                CreateOptions createOptions_copy = (CreateOptions)_args[3];
                SecurityContext _securityContext_copy = (SecurityContext) _args[4];
                
                // The servant's return value is kept as Object so that it can be deep-copied
                // before the caller sees it.
                Object result =
                    ((MemberManager)_so.servant).createMembers(dimensionId_copy, memberDtos_copy, 
                            memberPropertyValueDtos_copy, createOptions_copy, _securityContext_copy);
                // Copying the result keeps the servant's own array and DTOs out of the caller's
                // hands, matching what a remote call would deliver.
                return (MemberDTO[])Util.copyObject(result,_orb());

            }
            catch (java.lang.Throwable ex) {
                throw Util.wrapException((java.lang.Throwable) Util.copyObject(ex, _orb()));
            }
            finally {
                _servant_postinvoke(_so);
            }
        }

        // Declared with the CORBA 2.3 type because read_value with a Class hint is needed to read
        // the result; it also receives the exception stream in the ApplicationException branch.
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream)_request("createMembers",true);
            out.write_value((Serializable)dimensionId,dimensionIdClass==null
                    ? (dimensionIdClass = 
                            classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))
                    : dimensionIdClass);
            out.write_value(cast_array(memberDtos),memberDtoArrayClass==null
                    ? (memberDtoArrayClass = 
                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))
                    : memberDtoArrayClass);
            // The double bracket descriptor resolves to MemberPropertyValueDTO[][].class, one
            // array of property values per created member.
            out.write_value(cast_array(memberPropertyValueDtos),memberPropertyValueDtoArray2dClass==null
                    ? (memberPropertyValueDtoArray2dClass = 
                            classForName("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;"))
                    : memberPropertyValueDtoArray2dClass);
            out.write_value((Serializable)createOptions,createOptionsClass==null
                    ? (createOptionsClass = 
                            classForName("com.ralnoro.solutions.odcs.client.CreateOptions"))
                    : createOptionsClass);
            out.write_value((Serializable)_securityContext,securityContextClass==null
                    ? (securityContextClass = 
                            classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))
                    : securityContextClass);
            in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
            // The result is read with the same MemberDTO[] hint used when writing arrays of that
            // type, and the cached Class is filled here if no earlier write did it.
            Object result = in.read_value(memberDtoArrayClass==null
                    ? (memberDtoArrayClass = 
                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))
                    : memberDtoArrayClass);
            // The cast assumes the reply holds a MemberDTO array or null; a reply of another type
            // would raise ClassCastException rather than RemoteException.
            return (MemberDTO[])result;

        }
        catch (ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (RemarshalException ex) {
            // The ORB asked for the request to be marshalled again; repeating the whole call
            // builds a fresh request and returns that call's result.
            return createMembers(dimensionId, memberDtos, memberPropertyValueDtos, createOptions, _securityContext);
        }
        catch (SystemException ex) {

            throw Util.mapSystemException(ex);
        }
        finally {
            // Runs after the return value has been read, so releasing the reply here does not lose
            // the result.
            _releaseReply(in);
        }
    }

    /**
     * Deletes the listed members of a dimension; same structure as copyMembers with four
     * arguments, the options object being a DeleteOptions.
     */
    public void deleteMembers(DimensionID dimensionId, MemberID[] ids,
            DeleteOptions deleteOptions, SecurityContext _securityContext)
            throws RemoteException {

        if (Util.isLocal(this)) {

            ServantObject _so = _servant_preinvoke("deleteMembers", memberManagerClass == null
                    ? (memberManagerClass = 
                            classForName("com.ralnoro.solutions.odcs.client.services.MemberManager"))
                    : memberManagerClass);
            if (_so == null) {
                // Re-entry when no local servant is available, after which the method returns
                // without touching the stream code.
                deleteMembers(dimensionId, ids, deleteOptions, _securityContext);
                return;
            }

            try {
                // Four arguments here, so the casts below read indexes zero to three only.
                Object[] _args = Util.copyObjects(
                        new Object[] {dimensionId, ids, deleteOptions, 
                                _securityContext},
                        _orb());
                
                DimensionID dimensionId_copy = (DimensionID) _args[0];
                MemberID[] ids_copy = (MemberID[])_args[1];
                DeleteOptions deleteOptions_copy = (DeleteOptions)_args[2];
                SecurityContext _securityContext_copy = (SecurityContext) _args[3];
                
                ((MemberManager)_so.servant).deleteMembers(dimensionId_copy, ids_copy, deleteOptions_copy,
                        _securityContext_copy);

            }
            catch (java.lang.Throwable ex) {
                throw Util.wrapException((java.lang.Throwable) Util.copyObject(ex, _orb()));
            }
            finally {
                _servant_postinvoke(_so);
            }
            return;
        }

        InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream)_request("deleteMembers",true);
            out.write_value((Serializable)dimensionId,
                    dimensionIdClass == null
                    ? (dimensionIdClass = 
                            classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))
                    : dimensionIdClass);
            out.write_value(cast_array(ids),
                    memberIdArrayClass == null
                    ? (memberIdArrayClass = 
                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))
                    : memberIdArrayClass);
            out.write_value((Serializable)deleteOptions,
                    deleteOptionsClass == null
                    ? (deleteOptionsClass = 
                            classForName("com.ralnoro.solutions.odcs.client.DeleteOptions"))
                    : deleteOptionsClass);
            out.write_value((Serializable)_securityContext,
                    securityContextClass == null
                    ? (securityContextClass = 
                            classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))
                    : securityContextClass);
            // Reply stream ignored; success is signalled simply by _invoke returning without an
            // exception.
            _invoke(out);

        }
        catch (ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (RemarshalException ex) {
            // the request has to be sent again
            deleteMembers(dimensionId, ids, deleteOptions, _securityContext);
        }
        catch (SystemException ex) {

            throw Util.mapSystemException(ex);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Sends a batch of member property values for one dimension; nothing comes back beyond success
     * or failure.
     */
    public void setPropertyValue(DimensionID dimensionId,
            MemberPropertyValueDTO[] memberPropertyValueDtos,
            SecurityContext _securityContext) throws RemoteException {

        if (Util.isLocal(this)) {

            ServantObject _so = _servant_preinvoke("setPropertyValue", memberManagerClass == null
                    ? (memberManagerClass = 
                            classForName("com.ralnoro.solutions.odcs.client.services.MemberManager"))
                    : memberManagerClass);
            if (_so == null) {
                // Re-enters with the original, uncopied arguments, so copying happens only once,
                // on whichever path finally runs.
                setPropertyValue(dimensionId, memberPropertyValueDtos, 
                        _securityContext);
                return;
            }

            try {
                Object[] _args = Util.copyObjects(
                        new Object[] {dimensionId, memberPropertyValueDtos, _securityContext},
                        _orb());
                
                DimensionID dimensionId_copy = (DimensionID) _args[0];
                MemberPropertyValueDTO[] memberPropertyValueDtos_copy = (MemberPropertyValueDTO[])_args[1];
                SecurityContext _securityContext_copy = (SecurityContext) _args[2];
                
                ((MemberManager)_so.servant).setPropertyValue(dimensionId_copy, memberPropertyValueDtos_copy, 
                        _securityContext_copy);

            }
            catch (java.lang.Throwable ex) {
                throw Util.wrapException((java.lang.Throwable) Util.copyObject(ex, _orb()));
            }
            finally {
                _servant_postinvoke(_so);
            }
            return;
        }

        InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream)_request("setPropertyValue",true);
            out.write_value((Serializable)dimensionId,dimensionIdClass==null
                    ? (dimensionIdClass = 
                        classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))
                    : dimensionIdClass);
            // Uses the one-dimensional array cache, separate from the two-dimensional one
            // createMembers uses; mixing the two Class hints would mismatch the array type the
            // other side reads.
            out.write_value(cast_array(memberPropertyValueDtos),memberPropertyValueDtoArrayClass == null
                    ? (memberPropertyValueDtoArrayClass = 
                        classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;"))
                    : memberPropertyValueDtoArrayClass);
            out.write_value((Serializable)_securityContext,securityContextClass==null
                    ? (securityContextClass = 
                        classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))
                    : securityContextClass);
            _invoke(out);

        }
        catch (ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (RemarshalException ex) {
            // A remarshal request is handled by issuing the whole call again with the original
            // arguments.
            setPropertyValue(dimensionId, memberPropertyValueDtos, 
                    _securityContext);
        }
        catch (SystemException ex) {

            throw Util.mapSystemException(ex);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Updates a single member's localizations; unlike the batch methods, the member ID is a single
     * MemberID rather than an array.
     */
    public void updateMember(DimensionID dimensionId, MemberID memberId,
            Localization[] localizations, UpdateOptions updateOptions,
            SecurityContext _securityContext) throws RemoteException {

        if (Util.isLocal(this)) {

            ServantObject _so = _servant_preinvoke("updateMember", memberManagerClass == null
                    ? (memberManagerClass = 
                            classForName("com.ralnoro.solutions.odcs.client.services.MemberManager"))
                    : memberManagerClass);
            if (_so == null) {
                updateMember(dimensionId, memberId, localizations,
                        updateOptions, _securityContext);
                return;
            }

            try {
                Object[] _args = Util.copyObjects(
                        new Object[] {dimensionId, memberId, localizations, updateOptions, 
                                _securityContext},
                        _orb());
                
                DimensionID dimensionId_copy = (DimensionID) _args[0];
                MemberID memberId_copy = (MemberID)_args[1];
                Localization[] localization_copy = (Localization[])_args[2];
                UpdateOptions updateOptions_copy = (UpdateOptions)_args[3];
                SecurityContext _securityContext_copy = (SecurityContext) _args[4];
                
                ((MemberManager)_so.servant).updateMember(dimensionId_copy, memberId_copy, localization_copy,
                        updateOptions_copy, _securityContext_copy);

            }
            catch (java.lang.Throwable ex) {
                throw Util.wrapException((java.lang.Throwable) Util.copyObject(ex, _orb()));
            }
            finally {
                _servant_postinvoke(_so);
            }
            return;
        }

        InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream)_request("updateMember",true);
            out.write_value((Serializable)dimensionId,
                    dimensionIdClass==null
                    ? (dimensionIdClass = 
                            classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))
                    : dimensionIdClass);
            // Written with the single MemberID class hint, not the MemberID[] hint that
            // copyMembers and deleteMembers use.
            out.write_value((Serializable) memberId, memberIdClass == null
                    ? (memberIdClass = 
                            classForName("com.ralnoro.solutions.odcs.client.model.MemberID"))
                    : memberIdClass);
            // Localizations are written as a Localization[] value; the descriptor form again
            // selects the array class.
            out.write_value(cast_array(localizations), localizationArrayClass == null
                    ? (localizationArrayClass = 
                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.Localization;"))
                    : localizationArrayClass);
            out.write_value((Serializable)updateOptions,updateOptionsClass==null
                    ? (updateOptionsClass = 
                            classForName("com.ralnoro.solutions.odcs.client.UpdateOptions"))
                    : updateOptionsClass);
            out.write_value((Serializable)_securityContext,securityContextClass==null
                    ? (securityContextClass = 
                            classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))
                    : securityContextClass);
            _invoke(out);

        }
        catch (ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (RemarshalException ex) {
            updateMember(dimensionId, memberId, localizations,
                    updateOptions, _securityContext);
        }
        catch (SystemException ex) {

            throw Util.mapSystemException(ex);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Sends whole member DTOs with update options and returns the member array from the reply; no
     * dimension ID is passed, unlike the other methods.
     */
    public MemberDTO[] updateMembers(MemberDTO[] members,
            UpdateOptions updateOptions, SecurityContext _securityContext) throws RemoteException {

        if (Util.isLocal(this)) {

            ServantObject _so = _servant_preinvoke("updateMembers", memberManagerClass == null
                    ? (memberManagerClass = 
                            classForName("com.ralnoro.solutions.odcs.client.services.MemberManager"))
                    : memberManagerClass);
            if (_so == null) {
                // Returns the re-entered call's result so the caller gets the updated members on
                // either path.
                return updateMembers(members, updateOptions, _securityContext);
            }

            try {
                Object[] _args = Util.copyObjects(
                        new Object[] {members, updateOptions, _securityContext},
                        _orb());
                
                MemberDTO[] members_copy = (MemberDTO[])_args[0];
                UpdateOptions updateOptions_copy = (UpdateOptions)_args[1];
                SecurityContext _securityContext_copy = (SecurityContext) _args[2];
                
                Object result =
                    ((MemberManager)_so.servant).updateMembers(members_copy, 
                            updateOptions_copy, _securityContext_copy);
                // The result is copied before returning, so later changes by the servant to its
                // own array do not reach the caller.
                return (MemberDTO[])Util.copyObject(result,_orb());

            }
            catch (java.lang.Throwable ex) {
                throw Util.wrapException((java.lang.Throwable) Util.copyObject(ex, _orb()));
            }
            finally {
                _servant_postinvoke(_so);
            }
        }

        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out =
                (org.omg.CORBA_2_3.portable.OutputStream)_request("updateMembers",true);
            // Shares the MemberDTO[] Class cache with createMembers, both for writing the argument
            // and for reading the result.
            out.write_value(cast_array(members), memberDtoArrayClass==null
                    ? (memberDtoArrayClass = 
                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))
                    : memberDtoArrayClass);
            out.write_value((Serializable)updateOptions,updateOptionsClass==null
                    ? (updateOptionsClass = 
                            classForName("com.ralnoro.solutions.odcs.client.UpdateOptions"))
                    : updateOptionsClass);
            out.write_value((Serializable)_securityContext,securityContextClass==null
                    ? (securityContextClass = 
                            classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))
                    : securityContextClass);
            in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
            // Reads the reply using the same MemberDTO[] hint as the argument written above.
            Object result = in.read_value(memberDtoArrayClass==null
                    ? (memberDtoArrayClass = 
                            classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))
                    : memberDtoArrayClass);
            return (MemberDTO[])result;

        }
        catch (ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (RemarshalException ex) {
            // The retried call's return value is passed straight back to the caller.
            return updateMembers(members, updateOptions, _securityContext);
        }
        catch (SystemException ex) {

            throw Util.mapSystemException(ex);
        }
        finally {
            _releaseReply(in);
        }
    }


    /**
     * Resolves a class by name for the lazy caches; array names must use the JVM descriptor form
     * such as "[L...;".
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Converts the checked exception into an Error so this helper can be used inside the
            // conditional expressions without a throws clause; a missing class surfaces as
            // NoClassDefFoundError carrying the original message.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * Each of these static caches starts null and is filled by the first call that needs it, then
     * reused by every method and every stub instance.
     */
    static Class dimensionIdClass;
    static Class memberIdArrayClass;
    static Class copyOptionsClass;
    static Class securityContextClass;
    /**
     * Expected type handed to _servant_preinvoke in all six local paths.
     */
    static Class memberManagerClass;
    static Class memberDtoArrayClass;
    /**
     * Holds the two-dimensional array class, used only by createMembers.
     */
    static Class memberPropertyValueDtoArray2dClass;
    static Class createOptionsClass;
    static Class updateOptionsClass;
    static Class deleteOptionsClass;
    static Class memberPropertyValueDtoArrayClass;
    static Class memberIdClass;
    static Class localizationArrayClass;
}
