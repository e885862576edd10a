/*
 * Client-side proxy for the DetailFactManager remote interface over RMI-IIOP. Each method asks
 * Util.isLocal whether the target lives in this process. If not, it writes its arguments into a
 * CORBA request in a fixed order, invokes it and reads the reply. If so, it obtains the servant
 * through _servant_preinvoke and calls it directly on ORB-made copies of the non-primitive
 * arguments. Both paths use the same operation name, so they address the same method. Overloaded
 * methods append a suffix of their mangled parameter types to that name.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.DetailFactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.UnexpectedException;
import java.util.List;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Every method shares one shape: remote marshal/invoke/unmarshal with exception mapping, or a
 * local servant call bracketed by preinvoke and postinvoke. Changing a parameter list therefore
 * means changing the operation name, the write order and the copy list together.
 */
public class _DetailFactManager_Stub extends Stub implements DetailFactManager {

    /**
     * This single repository ID names the interface this stub speaks for; _ids hands it to the ORB
     * for type checks such as narrowing.
     */
    private static final String[] typeIds = {"RMI:com.ralnoro.solutions.odcs.client.services.DetailFactManager:0000000000000000" };

    /**
     * Holds no state of its own. _request, _invoke and _servant_preinvoke all go through the
     * delegate inherited from ObjectImpl, which must be attached before any method below runs.
     */
    public _DetailFactManager_Stub() {
    }

    /**
     * Returns the shared static array itself, so every instance of this stub hands out the same
     * array object.
     */
    public String[] _ids() {
        return typeIds;
    }

    /**
     * Overload taking only a table id. Its operation name carries a type suffix so the server can
     * tell it apart from the MemberIdSet overload below.
     */
    public int countFacts(int tableId, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        // Util.isLocal consults the delegate. False means the call must be marshalled across the
        // ORB; true means the servant may be reachable in-process.
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                // The suffix spells the parameter types: Java int maps to IDL long and the context
                // to its full class name. The second argument true asks for a reply, which the int
                // result needs.
                OutputStream out = (OutputStream) _request("countFacts" + "__long__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                // Arguments are written in declaration order, and the receiving side reads them
                // back in that same order. Swapping two writes would shift every later value.
                out.write_long(tableId);
                // write_value marshals the context as a value type tagged with SecurityContext. A
                // null context travels as a null value rather than failing here.
                out.write_value(context, SecurityContext.class);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                // The int result comes back as a 32-bit IDL long. It is read before finally
                // releases the reply stream.
                return in.read_long();
            } catch (ApplicationException e) {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                // The interface declares only RemoteException, so any user exception the server
                // raised has no matching Java type here. The first string in the exception stream,
                // its repository ID, becomes the UnexpectedException message.
                throw new UnexpectedException(in.read_string());
            } catch (RemarshalException  e){
                // The ORB signals with RemarshalException that the request must be sent again.
                // Re-entering the method repeats the isLocal check, so the retry may go either
                // path.
                return countFacts(tableId, context );
            } catch (SystemException e) {
                // Converts the CORBA system exception into the RemoteException that the caller is
                // declared to handle.
                throw Util.mapSystemException(e);
            } finally {
                // Runs on success and on every exception. in is still null if the failure happened
                // before a reply was obtained.
                _releaseReply(in);
            }
        } else {
            // The expected type passed here lets the ORB refuse a servant that does not implement
            // DetailFactManager.
            ServantObject so = _servant_preinvoke("countFacts" + "__long__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.DetailFactManager.class);
            // A null ServantObject means the local servant cannot be used for this call. The
            // method then calls itself again, which re-checks isLocal and may take the remote path
            // instead.
            if (so == null) {
                return countFacts(tableId, context );
            }
            try {
                // The context is copied through the ORB so the servant never shares the caller's
                // object. This keeps the pass-by-value behaviour the remote path gives. tableId is
                // a primitive and needs no copy.
                com.ralnoro.svcs.authentication.client.SecurityContext context_copy = 
                    (com.ralnoro.svcs.authentication.client.SecurityContext)Util.copyObject(context,_orb());
                return (int)((DetailFactManager)so.servant).countFacts(
                    tableId            , 
                    context_copy            );
            } catch (Throwable ex) {
                // The servant's exception is copied for the same reason as the arguments.
                // Util.wrapException then turns the copy into what the caller receives.
                Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
                throw Util.wrapException(exCopy);
            } finally {
                // Always pairs with the successful _servant_preinvoke above, including when the
                // servant call throws.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Count overload narrowed by a set of member ids. The boxedRMI seq1 part of its operation name
     * marks the one-dimensional MemberIdSet array.
     */
    public int countFacts(int tableId, com.ralnoro.solutions.odcs.client.model.MemberIdSet[] memberIds, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream) _request("countFacts" + "__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_long(tableId);
                // Arrays are Serializable, so toSerializable only changes the static type that
                // write_value expects. A null array is sent as a null value.
                out.write_value(toSerializable(memberIds), MemberIdSet[].class);
                out.write_value(context, SecurityContext.class);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                return in.read_long();
            } catch (ApplicationException e) {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                throw new UnexpectedException(in.read_string());
            } catch (RemarshalException  e){
                return countFacts(tableId, memberIds, context );
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                _releaseReply(in);
            }
        } else {
            ServantObject so = _servant_preinvoke("countFacts" + "__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.DetailFactManager.class);
            if (so == null) {
                return countFacts(tableId, memberIds, context );
            }
            try {
                // copyObjects copies both arguments in one call. An object reachable from both
                // memberIds and context is then shared between the two copies just as it was
                // between the originals.
                java.lang.Object[] args_copy = Util.copyObjects(new Object[]{memberIds, context},_orb());
                com.ralnoro.solutions.odcs.client.model.MemberIdSet[] memberIds_copy = (com.ralnoro.solutions.odcs.client.model.MemberIdSet[]) args_copy[0];
                com.ralnoro.svcs.authentication.client.SecurityContext context_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) args_copy[1];
                // Array slots are read back in the order the arguments were packed: index 0 is
                // memberIds, index 1 is context.
                return (int)((DetailFactManager)so.servant).countFacts(
                    tableId            , 
                    memberIds_copy            , 
                    context_copy            );
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Not overloaded, so the operation name is the bare method name with no type suffix.
     */
    public int createDetailFactTable(java.lang.String displayName, java.lang.String tableName, java.util.List tableAttributes, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream) _request("createDetailFactTable", true);
                out.write_value(displayName, String.class);
                out.write_value(tableName, String.class);
                // The list is cast to Serializable before marshalling. A List implementation that
                // is not Serializable throws ClassCastException here, before any request is sent.
                out.write_value((Serializable) tableAttributes, List.class);
                out.write_value(context, SecurityContext.class);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                // The int result is read from the reply the same way the count methods read
                // theirs.
                return in.read_long();
            } catch (ApplicationException e) {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                throw new UnexpectedException(in.read_string());
            } catch (RemarshalException  e){
                return createDetailFactTable(displayName, tableName, tableAttributes, context );
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                _releaseReply(in);
            }
        } else {
            ServantObject so = _servant_preinvoke("createDetailFactTable", com.ralnoro.solutions.odcs.client.services.DetailFactManager.class);
            if (so == null) {
                return createDetailFactTable(displayName, tableName, tableAttributes, context );
            }
            try {
                // All four object arguments, including both strings, are copied together so
                // cross-references among them survive. The casts on the following lines rely on
                // this array order.
                java.lang.Object[] args_copy = Util.copyObjects(new Object[]{displayName, tableName, tableAttributes, context},_orb());
                java.lang.String displayName_copy = (java.lang.String) args_copy[0];
                java.lang.String tableName_copy = (java.lang.String) args_copy[1];
                java.util.List tableAttributes_copy = (java.util.List) args_copy[2];
                com.ralnoro.svcs.authentication.client.SecurityContext context_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) args_copy[3];
                return (int)((DetailFactManager)so.servant).createDetailFactTable(
                    displayName_copy            , 
                    tableName_copy            , 
                    tableAttributes_copy            , 
                    context_copy            );
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns nothing, so the remote path invokes without reading a result. The local path needs
     * an explicit else instead of an early return.
     */
    public void createFacts(int tableId, com.ralnoro.solutions.odcs.client.model.DetailFactDTO[] detailFacts, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream) _request("createFacts", true);
                out.write_long(tableId);
                // The DTO array goes out as a value typed DetailFactDTO[], followed by the options
                // and then the context, in parameter order.
                out.write_value(toSerializable(detailFacts), DetailFactDTO[].class);
                out.write_value(options, CreateOptions.class);
                out.write_value(context, SecurityContext.class);
                // The reply stream from _invoke is not assigned to in. Success reads no result,
                // and finally therefore passes null to _releaseReply.
                _invoke(out);
            } catch (ApplicationException e) {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                throw new UnexpectedException(in.read_string());
            } catch (RemarshalException  e){
                // After the repeated call returns, control falls through to the end of the method,
                // because there is no value to return.
                createFacts(tableId, detailFacts, options, context );
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                _releaseReply(in);
            }
        } else {
            ServantObject so = _servant_preinvoke("createFacts", com.ralnoro.solutions.odcs.client.services.DetailFactManager.class);
            if (so == null) {
                // Same fallback as the value-returning methods: with no usable servant, the call
                // starts over and re-checks locality.
                createFacts(tableId, detailFacts, options, context );
            } else {
                try {
                    // The DTO array, options and context are copied as one group before the
                    // servant sees them. The servant may modify its copies without the caller
                    // observing it.
                    java.lang.Object[] args_copy = Util.copyObjects(new Object[]{detailFacts, options, context},_orb());
                    com.ralnoro.solutions.odcs.client.model.DetailFactDTO[] detailFacts_copy = (com.ralnoro.solutions.odcs.client.model.DetailFactDTO[]) args_copy[0];
                    com.ralnoro.solutions.odcs.client.CreateOptions options_copy = (com.ralnoro.solutions.odcs.client.CreateOptions) args_copy[1];
                    com.ralnoro.svcs.authentication.client.SecurityContext context_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) args_copy[2];
                    ((DetailFactManager)so.servant).createFacts(
                        tableId                , 
                        detailFacts_copy                , 
                        options_copy                , 
                        context_copy                );
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Takes only the table id and context; the request is sent without reading any result.
     */
    public void deleteDetailFactTable(int tableId, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                // Only one method has this name, so no type suffix is added.
                OutputStream out = (OutputStream) _request("deleteDetailFactTable", true);
                out.write_long(tableId);
                out.write_value(context, SecurityContext.class);
                _invoke(out);
            } catch (ApplicationException e) {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                // As in the other methods, a server user exception surfaces as UnexpectedException
                // carrying its repository ID.
                throw new UnexpectedException(in.read_string());
            } catch (RemarshalException  e){
                deleteDetailFactTable(tableId, context );
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                _releaseReply(in);
            }
        } else {
            ServantObject so = _servant_preinvoke("deleteDetailFactTable", com.ralnoro.solutions.odcs.client.services.DetailFactManager.class);
            if (so == null) {
                deleteDetailFactTable(tableId, context );
            } else {
                try {
                    // Only the context needs copying, since tableId is passed by value.
                    com.ralnoro.svcs.authentication.client.SecurityContext context_copy = 
                        (com.ralnoro.svcs.authentication.client.SecurityContext)Util.copyObject(context,_orb());
                    ((DetailFactManager)so.servant).deleteDetailFactTable(
                        tableId                , 
                        context_copy                );
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * The first of three deleteFacts overloads, selecting a single fact by id. Both ints appear as
     * long in the suffix, matching the two write_long calls.
     */
    public int deleteFacts(int tableId, int factId, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream) _request("deleteFacts" + "__long__long__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_long(tableId);
                out.write_long(factId);
                out.write_value(context, SecurityContext.class);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                // Returns the int the server produced.
                return in.read_long();
            } catch (ApplicationException e) {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                throw new UnexpectedException(in.read_string());
            } catch (RemarshalException  e){
                return deleteFacts(tableId, factId, context );
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                _releaseReply(in);
            }
        } else {
            // The local lookup must use the same suffixed name as the remote request, or it would
            // refer to a different overload.
            ServantObject so = _servant_preinvoke("deleteFacts" + "__long__long__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.DetailFactManager.class);
            if (so == null) {
                return deleteFacts(tableId, factId, context );
            }
            try {
                com.ralnoro.svcs.authentication.client.SecurityContext context_copy = 
                    (com.ralnoro.svcs.authentication.client.SecurityContext)Util.copyObject(context,_orb());
                return (int)((DetailFactManager)so.servant).deleteFacts(
                    tableId            , 
                    factId            , 
                    context_copy            );
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Overload that deletes by filter text. A Java String is named CORBA_WStringValue in the
     * mangled suffix because it travels as a boxed wide-string value.
     */
    public void deleteFacts(int tableId, java.lang.String filterText, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream) _request("deleteFacts" + "__long__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_long(tableId);
                // Sent with write_value rather than a plain string write, so a null filterText is
                // allowed on the wire.
                out.write_value(filterText, String.class);
                out.write_value(options, DeleteOptions.class);
                out.write_value(context, SecurityContext.class);
                _invoke(out);
            } catch (ApplicationException e) {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                throw new UnexpectedException(in.read_string());
            } catch (RemarshalException  e){
                deleteFacts(tableId, filterText, options, context );
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                _releaseReply(in);
            }
        } else {
            ServantObject so = _servant_preinvoke("deleteFacts" + "__long__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.DetailFactManager.class);
            if (so == null) {
                deleteFacts(tableId, filterText, options, context );
            } else {
                try {
                    // filterText is included in the copy although it is a String, because
                    // copyObjects receives every object argument of the call.
                    java.lang.Object[] args_copy = Util.copyObjects(new Object[]{filterText, options, context},_orb());
                    java.lang.String filterText_copy = (java.lang.String) args_copy[0];
                    com.ralnoro.solutions.odcs.client.DeleteOptions options_copy = (com.ralnoro.solutions.odcs.client.DeleteOptions) args_copy[1];
                    com.ralnoro.svcs.authentication.client.SecurityContext context_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) args_copy[2];
                    ((DetailFactManager)so.servant).deleteFacts(
                        tableId                , 
                        filterText_copy                , 
                        options_copy                , 
                        context_copy                );
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Overload that deletes the facts matching an array of member id sets, with options, and
     * returns an int from the server.
     */
    public int deleteFacts(int tableId, com.ralnoro.solutions.odcs.client.model.MemberIdSet[] memberIds, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream) _request("deleteFacts" + "__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_long(tableId);
                // Written after tableId and before options and context, the order the suffixed
                // operation name lists them.
                out.write_value(toSerializable(memberIds), MemberIdSet[].class);
                out.write_value(options, DeleteOptions.class);
                out.write_value(context, SecurityContext.class);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                return in.read_long();
            } catch (ApplicationException e) {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                throw new UnexpectedException(in.read_string());
            } catch (RemarshalException  e){
                return deleteFacts(tableId, memberIds, options, context );
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                _releaseReply(in);
            }
        } else {
            ServantObject so = _servant_preinvoke("deleteFacts" + "__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.DetailFactManager.class);
            if (so == null) {
                return deleteFacts(tableId, memberIds, options, context );
            }
            try {
                // Index 0 holds memberIds, 1 options and 2 context in the copied array.
                java.lang.Object[] args_copy = Util.copyObjects(new Object[]{memberIds, options, context},_orb());
                com.ralnoro.solutions.odcs.client.model.MemberIdSet[] memberIds_copy = (com.ralnoro.solutions.odcs.client.model.MemberIdSet[]) args_copy[0];
                com.ralnoro.solutions.odcs.client.DeleteOptions options_copy = (com.ralnoro.solutions.odcs.client.DeleteOptions) args_copy[1];
                com.ralnoro.svcs.authentication.client.SecurityContext context_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) args_copy[2];
                return (int)((DetailFactManager)so.servant).deleteFacts(
                    tableId            , 
                    memberIds_copy            , 
                    options_copy            , 
                    context_copy            );
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Unlike the other methods, this one takes no SecurityContext. The request carries only the
     * table id, selectors and ordering array.
     */
    public com.ralnoro.solutions.odcs.client.model.DetailFactDTO[] findFacts(int tableId, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, int[] orderBy) throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream) _request("findFacts", true);
                out.write_long(tableId);
                out.write_value(toSerializable(selectors), Selector[].class);
                // The int[] ordering array is sent as a value of type int[], not element by
                // element.
                out.write_value(toSerializable(orderBy), int[].class);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                // The result is unmarshalled as a DetailFactDTO[] value and cast back. A null
                // array sent by the server comes back as null.
                return (com.ralnoro.solutions.odcs.client.model.DetailFactDTO[])((org.omg.CORBA_2_3.portable.InputStream)in).read_value(DetailFactDTO[].class);
            } catch (ApplicationException e) {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                throw new UnexpectedException(in.read_string());
            } catch (RemarshalException  e){
                return findFacts(tableId, selectors, orderBy );
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                _releaseReply(in);
            }
        } else {
            ServantObject so = _servant_preinvoke("findFacts", com.ralnoro.solutions.odcs.client.services.DetailFactManager.class);
            if (so == null) {
                return findFacts(tableId, selectors, orderBy );
            }
            try {
                // The selectors and the ordering array are copied together, so the servant may
                // reorder or alter them freely.
                java.lang.Object[] args_copy = Util.copyObjects(new Object[]{selectors, orderBy},_orb());
                com.ralnoro.solutions.odcs.client.query.Selector[] selectors_copy = (com.ralnoro.solutions.odcs.client.query.Selector[]) args_copy[0];
                int[] orderBy_copy = (int[]) args_copy[1];
                // The servant's returned array is copied as well. Without this copy the caller and
                // the servant would share the same DTO objects on the local path.
                return (com.ralnoro.solutions.odcs.client.model.DetailFactDTO[])Util.copyObject(((DetailFactManager)so.servant).findFacts(
                    tableId                    , 
                    selectors_copy                    , 
                    orderBy_copy                    ),_orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Has the same argument shape as the filter-text deleteFacts overload but takes CreateOptions.
     * Its name is unique, so no suffix is needed.
     */
    public void importFacts(int tableId, java.lang.String filterText, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream) _request("importFacts", true);
                out.write_long(tableId);
                out.write_value(filterText, String.class);
                out.write_value(options, CreateOptions.class);
                out.write_value(context, SecurityContext.class);
                // No reply value is read, so the reply stream is not kept and finally releases a
                // null in.
                _invoke(out);
            } catch (ApplicationException e) {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                throw new UnexpectedException(in.read_string());
            } catch (RemarshalException  e){
                // On remarshal the import is issued again with the original, uncopied arguments.
                importFacts(tableId, filterText, options, context );
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                _releaseReply(in);
            }
        } else {
            ServantObject so = _servant_preinvoke("importFacts", com.ralnoro.solutions.odcs.client.services.DetailFactManager.class);
            if (so == null) {
                importFacts(tableId, filterText, options, context );
            } else {
                try {
                    // The arguments are copied in parameter order, and the indexed casts below
                    // depend on that order.
                    java.lang.Object[] args_copy = Util.copyObjects(new Object[]{filterText, options, context},_orb());
                    java.lang.String filterText_copy = (java.lang.String) args_copy[0];
                    com.ralnoro.solutions.odcs.client.CreateOptions options_copy = (com.ralnoro.solutions.odcs.client.CreateOptions) args_copy[1];
                    com.ralnoro.svcs.authentication.client.SecurityContext context_copy = (com.ralnoro.svcs.authentication.client.SecurityContext) args_copy[2];
                    ((DetailFactManager)so.servant).importFacts(
                        tableId                        , 
                        filterText_copy                        , 
                        options_copy                        , 
                        context_copy                        );
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * An unchecked cast used so that arrays can be passed to write_value. A null argument passes
     * through as null, and a non-Serializable object raises ClassCastException.
     */
    private Serializable toSerializable(java.lang.Object obj) {
        return (Serializable)obj;
    }
}
