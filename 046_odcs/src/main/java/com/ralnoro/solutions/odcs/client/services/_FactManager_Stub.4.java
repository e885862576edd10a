package com.ralnoro.solutions.odcs.client.services;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for FactManager over RMI-IIOP. Each call goes out over the wire when the target is
 * remote, and calls the servant directly when it is colocated in this ORB.
 */
public class _FactManager_Stub extends Stub implements FactManager {
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;
    static Class class$java$lang$Integer;
    static Class array$Ljava$lang$Integer;

    public int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            // Retried on remarshal or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The operation name must match the server side exactly. The overloads
                            // are told apart only by the parameter types spelled out in this name,
                            // so a change to a parameter type or order must change the name on
                            // both sides.
                            OutputStream out = (OutputStream)this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            // Arguments are written in declaration order, and the server reads
                            // them back in that same order. Reordering these writes breaks the
                            // call, and the compiler gives no warning.
                            out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null?class$com$sas$solutions$odcs$client$model$FactSetID:(class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                            out.write_value(this.cast_array(memberSets), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null?array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet:(array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null?class$com$sas$solutions$odcs$client$DeleteOptions:(class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                            // The reply is a single IDL long, a 32-bit value that matches the int
                            // return type.
                            return in.read_long();
                        } catch (ApplicationException applicationException) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                            String exceptionId = in.read_string();
                            // This method declares no application exceptions, so any user
                            // exception from the server is surfaced only by its repository id,
                            // wrapped in UnexpectedException.
                            throw new UnexpectedException(exceptionId);
                        } catch (RemarshalException remarshalException) {
                            // The ORB has asked for the request to be sent again, for example
                            // after a location forward. The loop rebuilds the whole request, so no
                            // partial output is reused.
                            continue;
                        }
                    } catch (SystemException systemException) {
                        // CORBA system exceptions are turned into RemoteException subtypes, so
                        // callers see only the declared checked exception.
                        throw Util.mapSystemException(systemException);
                    } finally {
                        // in stays null when the failure happens before any reply arrives. The
                        // reply is released on every exit path, including the return and the
                        // throws.
                        this._releaseReply(in);
                    }
                } else {
                    // A colocated call still needs a servant from the ORB. A null result means
                    // direct dispatch is not possible right now, and the loop runs again,
                    // rechecking whether the target is local.
                    ServantObject servantObject = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null?class$com$sas$solutions$odcs$client$services$FactManager:(class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if(servantObject == null) {
                        continue;
                    }
                    try {
                        // Arguments are copied in one call so that pass-by-value semantics match
                        // the remote path. Copying them together keeps references shared between
                        // arguments shared in the copies.
                        Object[] copies = Util.copyObjects(new Object[]{factSetId, memberSets, deleteOptions, securityContext}, this._orb());
                        FactSetID factSetIdCopy = (FactSetID)copies[0];
                        MemberDimensionTypeIdSet[] memberSetsCopy = (MemberDimensionTypeIdSet[])copies[1];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions)copies[2];
                        SecurityContext securityContextCopy = (SecurityContext)copies[3];
                        // The servant gets only the copies, so changes it makes to them are never
                        // seen by the caller.
                        return ((FactManager)servantObject.servant).deleteFacts(factSetIdCopy, memberSetsCopy, deleteOptionsCopy, securityContextCopy);
                    } catch (Throwable throwable) {
                        // The thrown object is copied so that the caller does not hold the
                        // servant's instance. It is then wrapped so that anything not declared
                        // reaches the caller as a RemoteException.
                        throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                    } finally {
                        // Every successful preinvoke is paired with this postinvoke, whether the
                        // servant returns or throws.
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload that also sends a boxed Integer and a boolean. Its operation name differs from the
     * other overloads only in the parameter-type suffix.
     */
    public int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, Integer integerValue, boolean flag, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            // Retried on remarshal or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null?class$com$sas$solutions$odcs$client$model$FactSetID:(class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                            out.write_value(this.cast_array(memberSets), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null?array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet:(array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                            // The Integer is written as a value type, so a null is carried across
                            // as null rather than failing here.
                            out.write_value(integerValue, class$java$lang$Integer != null?class$java$lang$Integer:(class$java$lang$Integer = class$("java.lang.Integer")));
                            // The boolean is a primitive and goes on the wire directly. It is also
                            // not part of the copied arguments below, since a primitive needs no
                            // copy.
                            out.write_boolean(flag);
                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null?class$com$sas$solutions$odcs$client$DeleteOptions:(class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                            return in.read_long();
                        } catch (ApplicationException applicationException) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                            String exceptionId = in.read_string();
                            throw new UnexpectedException(exceptionId);
                        } catch (RemarshalException remarshalException) {
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    ServantObject servantObject = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null?class$com$sas$solutions$odcs$client$services$FactManager:(class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if(servantObject == null) {
                        continue;
                    }
                    try {
                        // There are five objects to copy, not six, because flag is a primitive.
                        // The indexes below follow this array's order, not the method's parameter
                        // positions.
                        Object[] copies = Util.copyObjects(new Object[]{factSetId, memberSets, integerValue, deleteOptions, securityContext}, this._orb());
                        FactSetID factSetIdCopy = (FactSetID)copies[0];
                        MemberDimensionTypeIdSet[] memberSetsCopy = (MemberDimensionTypeIdSet[])copies[1];
                        Integer integerValueCopy = (Integer)copies[2];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions)copies[3];
                        SecurityContext securityContextCopy = (SecurityContext)copies[4];
                        // flag is passed through unchanged, while every reference argument is
                        // replaced by its copy.
                        return ((FactManager)servantObject.servant).deleteFacts(factSetIdCopy, memberSetsCopy, integerValueCopy, flag, deleteOptionsCopy, securityContextCopy);
                    } catch (Throwable throwable) {
                        throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload that sends a single Integer and an Integer array. The array is written as a boxed
     * value sequence, whose type also appears in the operation name.
     */
    public int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, Integer integerValue, Integer[] integerValues, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            // Retried on remarshal or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null?class$com$sas$solutions$odcs$client$model$FactSetID:(class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                            out.write_value(this.cast_array(memberSets), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null?array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet:(array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                            out.write_value(integerValue, class$java$lang$Integer != null?class$java$lang$Integer:(class$java$lang$Integer = class$("java.lang.Integer")));
                            // The Integer array is a value type of its own, separate from the
                            // single Integer. A null array, or null elements in it, travel as
                            // values.
                            out.write_value(this.cast_array(integerValues), array$Ljava$lang$Integer != null?array$Ljava$lang$Integer:(array$Ljava$lang$Integer = class$("[Ljava.lang.Integer;")));
                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null?class$com$sas$solutions$odcs$client$DeleteOptions:(class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                            return in.read_long();
                        } catch (ApplicationException applicationException) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                            String exceptionId = in.read_string();
                            throw new UnexpectedException(exceptionId);
                        } catch (RemarshalException remarshalException) {
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    ServantObject servantObject = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null?class$com$sas$solutions$odcs$client$services$FactManager:(class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if(servantObject == null) {
                        continue;
                    }
                    try {
                        // Six objects are copied, in parameter order. The casts below depend on
                        // these positions, so a new parameter must be added here and in the casts
                        // at the same index.
                        Object[] copies = Util.copyObjects(new Object[]{factSetId, memberSets, integerValue, integerValues, deleteOptions, securityContext}, this._orb());
                        FactSetID factSetIdCopy = (FactSetID)copies[0];
                        MemberDimensionTypeIdSet[] memberSetsCopy = (MemberDimensionTypeIdSet[])copies[1];
                        Integer integerValueCopy = (Integer)copies[2];
                        Integer[] integerValuesCopy = (Integer[])copies[3];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions)copies[4];
                        SecurityContext securityContextCopy = (SecurityContext)copies[5];
                        return ((FactManager)servantObject.servant).deleteFacts(factSetIdCopy, memberSetsCopy, integerValueCopy, integerValuesCopy, deleteOptionsCopy, securityContextCopy);
                    } catch (Throwable throwable) {
                        throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
