package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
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
 * Client-side RMI-IIOP stub for MemberFinder. Each method either marshals the call to a remote
 * object or, when the target lives in the same ORB, calls the servant directly on copies of the
 * arguments. The three overloads share one pattern, so a change to one usually belongs in all
 * three.
 */
public class _MemberFinder_Stub extends Stub implements MemberFinder {
    /**
     * Class objects are resolved on first use and cached here. A race between threads at most
     * resolves the same class twice, since every writer stores an equal value.
     */
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$MemberFinder;
    static Class class$com$sas$solutions$odcs$client$model$DimensionID;
    static Class class$com$sas$solutions$odcs$client$model$Locator;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
    static Class class$com$sas$solutions$odcs$client$model$HierarchyID;
    static Class class$java$lang$String;
    static Class class$com$sas$solutions$odcs$client$model$PropertyID;

    /**
     * Looks up members of a dimension by property ID and value. The loop only repeats when the ORB
     * asks for a remarshal or no local servant is available. Every other path returns or throws.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID dimensionId, PropertyID propertyId, Object value, Locator locator, SecurityContext context) throws RemoteException {
        try {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    MemberDTO[] retValue;
                    try {
                        try {
                            // The operation name encodes the full parameter list because the
                            // method is overloaded. It must match the server side character for
                            // character, or the call will not dispatch. The true flag means a
                            // reply is expected.
                            OutputStream _out = (OutputStream)_request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            // Arguments must be written in exactly the order the server reads
                            // them. Reordering these writes corrupts the request without any
                            // compile-time error.
                            _out.write_value(dimensionId, class$com$sas$solutions$odcs$client$model$DimensionID != null?class$com$sas$solutions$odcs$client$model$DimensionID:(class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                            _out.write_value(propertyId, class$com$sas$solutions$odcs$client$model$PropertyID != null?class$com$sas$solutions$odcs$client$model$PropertyID:(class$com$sas$solutions$odcs$client$model$PropertyID = class$("com.ralnoro.solutions.odcs.client.model.PropertyID")));
                            // The Object parameter goes out as an any, which carries its own type
                            // information. The runtime value therefore has to be something the ORB
                            // can marshal.
                            Util.writeAny(_out, value);
                            _out.write_value(locator, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            // The reply holds a single value, the MemberDTO array, read with the
                            // array class so its element type survives the round trip.
                            retValue = (MemberDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null?array$Lcom$sas$solutions$odcs$client$model$MemberDTO:(array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        } catch(ApplicationException ex) {
                            // The interface declares only RemoteException, so no application
                            // exception can be mapped to a declared type. The exception's
                            // identifying string is read from the reply and reported as an
                            // UnexpectedException.
                            _in = (InputStream)ex.getInputStream();
                            String message = _in.read_string();
                            throw new UnexpectedException(message);
                        } catch(RemarshalException ex) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch(SystemException ex) {
                        // CORBA system exceptions are converted to their RemoteException
                        // counterparts before reaching the caller.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Runs on success, failure and remarshal alike, so each reply stream is
                        // released before the loop retries or the method leaves. If the request
                        // failed before a reply arrived, _in may still be null here.
                        _releaseReply(_in);
                    }
                    // Only reached after the read in the inner try succeeded, since every other
                    // path throws or continues.
                    return retValue;
                } else {
                    // Same-ORB path: asks for the servant under the same mangled operation name,
                    // checked against the MemberFinder interface.
                    ServantObject _so = _servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null?class$com$sas$solutions$odcs$client$services$MemberFinder:(class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    if(_so == null) {
                        // no local servant available, try again
                        continue;
                    } else {
                        try {
                            // Arguments are copied to keep pass-by-value semantics even
                            // in-process, so the servant cannot change the caller's objects.
                            // Copying them in one call keeps references shared between arguments
                            // shared in the copies.
                            Object[] _args = Util.copyObjects(new Object[]{dimensionId, propertyId, value, locator, context}, this._orb());
                            DimensionID _arg0 = (DimensionID)_args[0];
                            PropertyID _arg1 = (PropertyID)_args[1];
                            Object _arg2 = _args[2];
                            Locator _arg3 = (Locator)_args[3];
                            SecurityContext _arg4 = (SecurityContext)_args[4];
                            MemberDTO[] _retValue = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)_so.servant).getMembersWithProperty(_arg0, _arg1, _arg2, _arg3, _arg4);
                            // The result is copied for the same reason, so the caller never holds
                            // the servant's own array or DTOs.
                            MemberDTO[] _retVal = (MemberDTO[])Util.copyObject(_retValue, this._orb());
                            return _retVal;
                        } catch(Throwable ex) {
                            Throwable _ex = ex;
                            // The servant's exception is copied before it is wrapped, so the
                            // caller sees a detached instance, as it would across the wire.
                            throw Util.wrapException((Throwable)Util.copyObject(_ex, this._orb()));
                        } finally {
                            // Must pair with every successful _servant_preinvoke, whether the call
                            // returns or throws.
                            this._servant_postinvoke(_so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            // Anything else escaping the loop, including throwables the method does not declare,
            // is handed to rethrow$, and its result is thrown.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Variant that names the property by String instead of PropertyID. Otherwise the protocol is
     * identical to the PropertyID overload.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID dimensionId, String propertyName, Object value, Locator locator, SecurityContext context) throws RemoteException {
        try {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    MemberDTO[] retValue;
                    try {
                        try {
                            // A java.lang.String parameter is encoded as CORBA_WStringValue in the
                            // operation name. This is what keeps this overload distinct from the
                            // PropertyID one.
                            OutputStream _out = (OutputStream)_request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(dimensionId, class$com$sas$solutions$odcs$client$model$DimensionID != null?class$com$sas$solutions$odcs$client$model$DimensionID:(class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                            // Written as a value of class String, matching the WStringValue part
                            // of the operation name.
                            _out.write_value(propertyName, class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")));
                            Util.writeAny(_out, value);
                            _out.write_value(locator, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            retValue = (MemberDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null?array$Lcom$sas$solutions$odcs$client$model$MemberDTO:(array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        } catch(ApplicationException ex) {
                            _in = (InputStream)ex.getInputStream();
                            String message = _in.read_string();
                            throw new UnexpectedException(message);
                        } catch(RemarshalException ex) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(_in);
                    }
                    return retValue;
                } else {
                    ServantObject _so = _servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null?class$com$sas$solutions$odcs$client$services$MemberFinder:(class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    if(_so == null) {
                        // no local servant available, try again
                        continue;
                    } else {
                        try {
                            // The String is copied along with the other arguments so that all five
                            // stay consistent as one copied group.
                            Object[] _args = Util.copyObjects(new Object[]{dimensionId, propertyName, value, locator, context}, this._orb());
                            DimensionID _arg0 = (DimensionID)_args[0];
                            String _arg1 = (String)_args[1];
                            Object _arg2 = _args[2];
                            Locator _arg3 = (Locator)_args[3];
                            SecurityContext _arg4 = (SecurityContext)_args[4];
                            MemberDTO[] _retValue = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)_so.servant).getMembersWithProperty(_arg0, _arg1, _arg2, _arg3, _arg4);
                            MemberDTO[] _retVal = (MemberDTO[])Util.copyObject(_retValue, this._orb());
                            return _retVal;
                        } catch(Throwable ex) {
                            Throwable _ex = ex;
                            throw Util.wrapException((Throwable)Util.copyObject(_ex, this._orb()));
                        } finally {
                            this._servant_postinvoke(_so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Variant scoped to a hierarchy rather than a dimension. Only the first parameter and the
     * operation name differ from the first overload.
     */
    public MemberDTO[] getMembersWithProperty(HierarchyID hierarchyId, PropertyID propertyId, Object value, Locator locator, SecurityContext context) throws RemoteException {
        try {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    MemberDTO[] retValue;
                    try {
                        try {
                            // The HierarchyID in this name is what the server uses to tell this
                            // overload apart from the DimensionID one.
                            OutputStream _out = (OutputStream)_request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(hierarchyId, class$com$sas$solutions$odcs$client$model$HierarchyID != null?class$com$sas$solutions$odcs$client$model$HierarchyID:(class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                            _out.write_value(propertyId, class$com$sas$solutions$odcs$client$model$PropertyID != null?class$com$sas$solutions$odcs$client$model$PropertyID:(class$com$sas$solutions$odcs$client$model$PropertyID = class$("com.ralnoro.solutions.odcs.client.model.PropertyID")));
                            Util.writeAny(_out, value);
                            _out.write_value(locator, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            retValue = (MemberDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null?array$Lcom$sas$solutions$odcs$client$model$MemberDTO:(array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        } catch(ApplicationException ex) {
                            _in = (InputStream)ex.getInputStream();
                            String message = _in.read_string();
                            throw new UnexpectedException(message);
                        } catch(RemarshalException ex) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(_in);
                    }
                    return retValue;
                } else {
                    ServantObject _so = _servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null?class$com$sas$solutions$odcs$client$services$MemberFinder:(class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    if(_so == null) {
                        // no local servant available, try again
                        continue;
                    } else {
                        try {
                            // As in the other overloads, the arguments are copied before the
                            // servant sees them and the result is copied before it is returned.
                            Object[] _args = Util.copyObjects(new Object[]{hierarchyId, propertyId, value, locator, context}, this._orb());
                            HierarchyID _arg0 = (HierarchyID)_args[0];
                            PropertyID _arg1 = (PropertyID)_args[1];
                            Object _arg2 = _args[2];
                            Locator _arg3 = (Locator)_args[3];
                            SecurityContext _arg4 = (SecurityContext)_args[4];
                            MemberDTO[] _retValue = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)_so.servant).getMembersWithProperty(_arg0, _arg1, _arg2, _arg3, _arg4);
                            MemberDTO[] _retVal = (MemberDTO[])Util.copyObject(_retValue, this._orb());
                            return _retVal;
                        } catch(Throwable ex) {
                            Throwable _ex = ex;
                            throw Util.wrapException((Throwable)Util.copyObject(_ex, this._orb()));
                        } finally {
                            this._servant_postinvoke(_so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

}
