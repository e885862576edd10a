/*
 * Stub for the ExchangeRateFinder remote interface over RMI-IIOP. Each interface method either
 * marshals its arguments into a CORBA request and reads the reply, or, when the target servant
 * sits in the same ORB, calls that servant directly on copies of the arguments. Every method runs
 * one loop: Util.isLocal picks the path, and the loop starts over on RemarshalException or when
 * the local servant cannot be obtained. Failures reach the caller as RemoteException through
 * Util.mapSystemException or Util.wrapException, and unknown user exceptions reach it as
 * UnexpectedException. The static Class fields are shared lazy caches that loadClass fills the
 * first time a method needs a type for value marshalling.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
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
 * Extends javax.rmi.CORBA.Stub, whose ORB delegate supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb. The stub keeps no per-call fields of its own,
 * so calls share nothing except the static class caches. It implements ExchangeRateFinder, so a
 * narrowed reference can be used as an ordinary Java object of that interface.
 */
public class _ExchangeRateFinder_Stub extends Stub implements ExchangeRateFinder {
    /**
     * The only repository ID this stub reports. _ids returns it so the ORB can tell which remote
     * interface the reference supports, and the stub never reads it for any other purpose.
     */
    private static final String[] _type_ids = new String[]{"RMI:com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder:0000000000000000"};

    // classes used for value marshalling, resolved on first use
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    /**
     * Each cache field starts null and is assigned by the conditional expression at its point of
     * use. The check and the store are not synchronized, so two threads making their first call
     * together may both run loadClass. Class.forName with the same loader yields the same Class
     * object, so whichever store lands last leaves the same value.
     */
    static Class array$Ljava$lang$String;
    /**
     * Holds the interface class itself. Every local-path call passes it to _servant_preinvoke as
     * the type the in-process servant is expected to implement, which is why the servant can be
     * cast to ExchangeRateFinder afterwards.
     */
    static Class class$com$sas$solutions$odcs$client$services$ExchangeRateFinder;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID;
    static Class class$com$sas$solutions$odcs$client$model$Locator;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO;
    /**
     * Caches for single, non-array values (a set ID here, then a cube ID and a member ID below).
     * They are kept apart from the array caches because write_value sends the declared class with
     * the value, and a single ID and an array of IDs have different classes.
     */
    static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
    static Class class$com$sas$solutions$odcs$client$model$VCubeID;
    static Class class$com$sas$solutions$odcs$client$model$MemberID;
    /**
     * These two caches hold int[][] and double[], loaded from the descriptors "[[I" and "[D". Only
     * the VCubeID overload of getExchangeRates uses them: the first for its int matrix argument
     * and the second for its reply.
     */
    static Class array$$I;
    static Class array$D;
    /**
     * Two-level array caches for MemberID[][] and ExchangeRateDTO[][]. Only
     * getExchangeRateConversions uses them, for its argument and for its reply.
     */
    static Class array$$Lcom$sas$solutions$odcs$client$model$MemberID;
    static Class array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;

    /**
     * Returns the shared static array itself rather than a copy, so a caller that writes into the
     * result changes what every later call to _ids on any instance reports.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Every Java array implements Serializable, so this cast succeeds for any array argument and
     * also for null. Its only effect is to make the call bind to the write_value(Serializable,
     * Class) overload, so the array is marshalled as one value together with its declared array
     * class.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Resolves a class by name through Class.forName, with the loader that loaded this stub. Array
     * types use descriptor names such as "[[I". A missing class becomes NoClassDefFoundError. That
     * is an Error, which no catch clause in the callers handles, so it leaves the method at the
     * first call that needs the type.
     */
    static Class loadClass(String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Fetches exchange-rate groups for a Locator. The loop ends only by return or throw. The
     * remote path sends the operation under its overload-mangled name, and the local path invokes
     * the servant in-process. Both paths go back to the top whenever the ORB asks for the call to
     * be redone.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            // Util.isLocal is evaluated again on every pass, so a retry that follows a failed
            // local lookup can switch to the remote path, and a retry of a remote call can become
            // local.
            if (!Util.isLocal(this)) {
                // _in starts null so that the finally block can release whatever reply stream
                // exists. This covers a failure before _invoke returned, a normal reply, and the
                // exception stream substituted in the ApplicationException handler.
                InputStream _in = null;
                try {
                    try {
                        // The operation name has to match the name the server dispatches on.
                        // findExchangeRateGroups is overloaded, so the Java-to-IDL mapping appends
                        // the parameter types to tell the three forms apart. The flag true asks
                        // the ORB to wait for a reply.
                        OutputStream out = (OutputStream) this._request("findExchangeRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // Arguments are written in declaration order, each as a value with its
                        // declared class. The receiving side reads them back positionally, so
                        // changing the order of these writes garbles the call even though it still
                        // compiles.
                        out.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // _invoke sends the request and blocks until a reply arrives. A user
                        // exception raised on the server comes back as ApplicationException, a
                        // request to resend comes back as RemarshalException, and transport or ORB
                        // failures come back as SystemException.
                        _in = (InputStream) this._invoke(out);
                        // The reply body is one value read with the ExchangeRateGroupDTO[] class.
                        // The return expression is fully evaluated before the finally block runs,
                        // so the reply stream is released only after the array has been read.
                        return (ExchangeRateGroupDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
                    } catch (ApplicationException _ex) {
                        // This method declares only RemoteException, so any user exception the
                        // server raises is unexpected. _in is switched to the exception's stream,
                        // which the finally block then releases. The repository ID at the front of
                        // that stream becomes the message of the UnexpectedException.
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        // RemarshalException means the ORB wants the request sent again, for
                        // example after a location forward. The finally block runs first and
                        // releases any reply, and then continue restarts the loop, which rechecks
                        // locality and builds a brand-new request.
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    // This catch sits outside the inner try, so it covers failures in _request, in
                    // the argument writes, in _invoke and in reading the reply alike.
                    // Util.mapSystemException converts the CORBA system exception into the
                    // RemoteException form that is thrown here.
                    throw Util.mapSystemException(_ex);
                }
            }
            // Local path: asks the ORB for the in-process servant, expecting it to implement the
            // interface class. A null result means the servant cannot be used in-process right
            // now, so the loop starts over and Util.isLocal decides the path afresh.
            ServantObject so = this._servant_preinvoke("findExchangeRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // The arguments are copied in one call through the ORB, so the servant works on
                // its own objects, as it would after remote marshalling. Copying them together
                // keeps references that the arguments share with each other shared among the
                // copies.
                Object[] args = Util.copyObjects(new Object[]{paramLocator, paramSecurityContext}, this._orb());
                Locator paramLocator_copy = (Locator) args[0];
                SecurityContext paramSecurityContext_copy = (SecurityContext) args[1];
                ExchangeRateGroupDTO[] ret_copy = ((ExchangeRateFinder) so.servant).findExchangeRateGroups(paramLocator_copy, paramSecurityContext_copy);
                // The servant's result is copied before it is returned, so the caller never holds
                // objects the servant may still reference, and neither side's later changes are
                // visible to the other.
                return (ExchangeRateGroupDTO[]) Util.copyObject(ret_copy, this._orb());
            } catch (Throwable _ex) {
                // Any Throwable from the servant or from the copying, checked or not, is first
                // copied through the ORB and then handed to Util.wrapException. That returns the
                // client-side exception the cast here expects, and the method throws it.
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                // _servant_postinvoke must follow each _servant_preinvoke that returned a servant.
                // It sits in finally so it runs on return and on throw, and it is never reached
                // when preinvoke returned null because continue leaves before the try.
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Overload that narrows the group lookup to an ExchangeRateGroupID[] placed ahead of the
     * Locator. Its flow is identical to the Locator-only form. The operation name differs only in
     * its boxed-sequence parameter part, and that string alone tells the server which overload to
     * run.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] paramArrayOfExchangeRateGroupID, Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("findExchangeRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The ID array goes through cast_array so it travels as one boxed value
                        // sequence with the ExchangeRateGroupID[] class. The Locator and
                        // SecurityContext follow in that order, matching the parameter order in
                        // the operation name.
                        out.write_value(cast_array(paramArrayOfExchangeRateGroupID), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;")));
                        out.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(out);
                        // The reply class is the same ExchangeRateGroupDTO[] cache filled by the
                        // other findExchangeRateGroups overloads, so whichever overload runs first
                        // loads it for all of them.
                        return (ExchangeRateGroupDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            ServantObject so = this._servant_preinvoke("findExchangeRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // All three arguments pass through one copyObjects call. The servant receives the
                // copied array, not the caller's array, so changes the servant makes to the
                // array's slots cannot reach the caller.
                Object[] args = Util.copyObjects(new Object[]{paramArrayOfExchangeRateGroupID, paramLocator, paramSecurityContext}, this._orb());
                ExchangeRateGroupID[] paramArrayOfExchangeRateGroupID_copy = (ExchangeRateGroupID[]) args[0];
                Locator paramLocator_copy = (Locator) args[1];
                SecurityContext paramSecurityContext_copy = (SecurityContext) args[2];
                ExchangeRateGroupDTO[] ret_copy = ((ExchangeRateFinder) so.servant).findExchangeRateGroups(paramArrayOfExchangeRateGroupID_copy, paramLocator_copy, paramSecurityContext_copy);
                return (ExchangeRateGroupDTO[]) Util.copyObject(ret_copy, this._orb());
            } catch (Throwable _ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Overload that selects groups by String codes instead of typed IDs. A Java String[] maps to a
     * boxed sequence of wide-string values, which is what the WStringValue part of the operation
     * name records.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] paramArrayOfString, Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("findExchangeRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The String[] class cache filled here is shared with the String overloads
                        // of findExchangeRateSets and findExchangeRateTypes and with the reply of
                        // getXRateGroupCodes.
                        out.write_value(cast_array(paramArrayOfString), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = loadClass("[Ljava.lang.String;")));
                        out.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(out);
                        return (ExchangeRateGroupDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            ServantObject so = this._servant_preinvoke("findExchangeRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // The strings and the array holding them are copied along with the Locator and
                // SecurityContext. The copies are kept in separate locals, so the parameters still
                // name the caller's objects afterwards.
                Object[] args = Util.copyObjects(new Object[]{paramArrayOfString, paramLocator, paramSecurityContext}, this._orb());
                String[] paramArrayOfString_copy = (String[]) args[0];
                Locator paramLocator_copy = (Locator) args[1];
                SecurityContext paramSecurityContext_copy = (SecurityContext) args[2];
                ExchangeRateGroupDTO[] ret_copy = ((ExchangeRateFinder) so.servant).findExchangeRateGroups(paramArrayOfString_copy, paramLocator_copy, paramSecurityContext_copy);
                return (ExchangeRateGroupDTO[]) Util.copyObject(ret_copy, this._orb());
            } catch (Throwable _ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns exchange-rate sets for the given set IDs. Control flow matches
     * findExchangeRateGroups. The request carries an ExchangeRateSetID[] sequence, then the
     * Locator and SecurityContext, and the reply is read as ExchangeRateSetDTO[].
     */
    public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] paramArrayOfExchangeRateSetID, Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("findExchangeRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(cast_array(paramArrayOfExchangeRateSetID), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;")));
                        out.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(out);
                        // This array class cache is shared with the String overload of
                        // findExchangeRateSets and with getExchangeRateSets, and it is filled by
                        // whichever of them runs first.
                        return (ExchangeRateSetDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            ServantObject so = this._servant_preinvoke("findExchangeRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // The ID array, Locator and SecurityContext are copied together. The servant's
                // return value is then copied back before it reaches the caller.
                Object[] args = Util.copyObjects(new Object[]{paramArrayOfExchangeRateSetID, paramLocator, paramSecurityContext}, this._orb());
                ExchangeRateSetID[] paramArrayOfExchangeRateSetID_copy = (ExchangeRateSetID[]) args[0];
                Locator paramLocator_copy = (Locator) args[1];
                SecurityContext paramSecurityContext_copy = (SecurityContext) args[2];
                ExchangeRateSetDTO[] ret_copy = ((ExchangeRateFinder) so.servant).findExchangeRateSets(paramArrayOfExchangeRateSetID_copy, paramLocator_copy, paramSecurityContext_copy);
                return (ExchangeRateSetDTO[]) Util.copyObject(ret_copy, this._orb());
            } catch (Throwable _ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * String-code form of findExchangeRateSets. It uses an out variable named _out and reads the
     * reply into a local before returning. On the local path it rebinds its own parameters to the
     * copies, which only affects this method's frame; the caller's variables are untouched.
     */
    public ExchangeRateSetDTO[] findExchangeRateSets(String[] paramArrayOfString, Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = (OutputStream) this._request("findExchangeRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(cast_array(paramArrayOfString), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = loadClass("[Ljava.lang.String;")));
                        _out.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                        _out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(_out);
                        // The reply class is first resolved into a local. The null test is written
                        // the other way round from most methods, but it still picks the cached
                        // class or loads and stores it.
                        Class class$classSeq1 = array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO;
                        ExchangeRateSetDTO[] ret = (ExchangeRateSetDTO[]) _in.read_value(class$classSeq1);
                        return ret;
                    } catch (ApplicationException e) {
                        _in = (InputStream) e.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException e) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            ServantObject so = _servant_preinvoke("findExchangeRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                Object[] args = Util.copyObjects(new Object[]{paramArrayOfString, paramLocator, paramSecurityContext}, this._orb());
                // From here the parameters name the ORB's copies. An exception after this point is
                // thrown, not retried, because continue exists only before the try.
                paramArrayOfString = (String[]) args[0];
                paramLocator = (Locator) args[1];
                paramSecurityContext = (SecurityContext) args[2];
                ExchangeRateSetDTO[] ret = ((ExchangeRateFinder) so.servant).findExchangeRateSets(paramArrayOfString, paramLocator, paramSecurityContext);
                // The copied result, not the servant's own array, is returned. This matches the ID
                // form and keeps the local and remote paths giving the caller equally independent
                // objects.
                return (ExchangeRateSetDTO[]) Util.copyObject(ret, this._orb());
            } catch (Throwable ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }


    /**
     * Returns MemberDTO entries that the method name ties to exchange-rate types, selected by
     * MemberID[]. The request carries the ID sequence, then the Locator and SecurityContext, under
     * a mangled name because findExchangeRateTypes is overloaded.
     */
    public MemberDTO[] findExchangeRateTypes(MemberID[] paramArrayOfMemberID, Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("findExchangeRateTypes__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The MemberID[] class cached here is reused by getExchangeRate for its
                        // member-array argument.
                        out.write_value(cast_array(paramArrayOfMemberID), array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        out.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(out);
                        // The reply is read with the MemberDTO[] class. The String overload and
                        // getExchangeRateTypes share this cache.
                        return (MemberDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            ServantObject so = _servant_preinvoke("findExchangeRateTypes__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // Copies of the three arguments are taken before the servant is cast and called,
                // so a failure while copying also reaches the Throwable handler and comes out as a
                // wrapped exception.
                Object[] args = Util.copyObjects(new Object[]{paramArrayOfMemberID, paramLocator, paramSecurityContext}, this._orb());
                MemberID[] paramArrayOfMemberID_copy = (MemberID[]) args[0];
                Locator paramLocator_copy = (Locator) args[1];
                SecurityContext paramSecurityContext_copy = (SecurityContext) args[2];
                MemberDTO[] ret_copy = ((ExchangeRateFinder) so.servant).findExchangeRateTypes(paramArrayOfMemberID_copy, paramLocator_copy, paramSecurityContext_copy);
                return (MemberDTO[]) Util.copyObject(ret_copy, this._orb());
            } catch (Throwable _ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * String-code form of findExchangeRateTypes. It writes a WStringValue sequence instead of
     * MemberIDs, and on the local path it rebinds its parameters to the copies, as the String form
     * of findExchangeRateSets does.
     */
    public MemberDTO[] findExchangeRateTypes(String[] paramArrayOfString, Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = (OutputStream) this._request("findExchangeRateTypes__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(cast_array(paramArrayOfString), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = loadClass("[Ljava.lang.String;")));
                        _out.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                        _out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(_out);
                        // Resolves the MemberDTO[] class into a local through the same reversed
                        // null test as the other rebinding methods, then reads the reply with it.
                        Class class$classSeq1 = array$Lcom$sas$solutions$odcs$client$model$MemberDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
                        MemberDTO[] ret = (MemberDTO[]) _in.read_value(class$classSeq1);
                        return ret;
                    } catch (ApplicationException e) {
                        _in = (InputStream) e.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException e) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            ServantObject so = _servant_preinvoke("findExchangeRateTypes__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                Object[] args = Util.copyObjects(new Object[]{paramArrayOfString, paramLocator, paramSecurityContext}, this._orb());
                // The parameters are overwritten with the copies in argument order. args[0] is the
                // array, args[1] the Locator and args[2] the SecurityContext, mirroring the order
                // they were packed in.
                paramArrayOfString = (String[]) args[0];
                paramLocator = (Locator) args[1];
                paramSecurityContext = (SecurityContext) args[2];
                MemberDTO[] ret = ((ExchangeRateFinder) so.servant).findExchangeRateTypes(paramArrayOfString, paramLocator, paramSecurityContext);
                return (MemberDTO[]) Util.copyObject(ret, this._orb());
            } catch (Throwable ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }


    /**
     * Returns one rate as a primitive double for a VCubeID, a MemberID[] and a single MemberID.
     * getExchangeRate is not overloaded, so its operation name is the plain method name with no
     * parameter suffix.
     */
    public double getExchangeRate(VCubeID paramVCubeID, MemberID[] paramArrayOfMemberID, MemberID paramMemberID, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                // _in is declared with the base CORBA InputStream type, which already offers
                // read_double and read_string. The reply from _invoke is still cast to the CORBA
                // 2.3 stream type first, so the ORB must supply that kind.
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("getExchangeRate", true);
                        out.write_value(paramVCubeID, class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                        out.write_value(cast_array(paramArrayOfMemberID), array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        // The single MemberID is written with its own class cache, distinct from
                        // the MemberID[] class used for the previous argument. It therefore
                        // arrives as a plain value rather than as a sequence.
                        out.write_value(paramMemberID, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(out);
                        // The result comes back as a primitive read with read_double, not as a
                        // value, so no class lookup is needed and the reply cannot decode to null.
                        return _in.read_double();
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            ServantObject so = this._servant_preinvoke("getExchangeRate", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // Four object arguments are copied in one call. The double the servant returns is
                // a primitive, so it is returned as is, without the Util.copyObject step other
                // methods apply to their results.
                Object[] args = Util.copyObjects(new Object[]{paramVCubeID, paramArrayOfMemberID, paramMemberID, paramSecurityContext}, this._orb());
                VCubeID paramVCubeID_copy = (VCubeID) args[0];
                MemberID[] paramArrayOfMemberID_copy = (MemberID[]) args[1];
                MemberID paramMemberID_copy = (MemberID) args[2];
                SecurityContext paramSecurityContext_copy = (SecurityContext) args[3];
                double ret_copy = ((ExchangeRateFinder) so.servant).getExchangeRate(paramVCubeID_copy, paramArrayOfMemberID_copy, paramMemberID_copy, paramSecurityContext_copy);
                return ret_copy;
            } catch (Throwable _ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Takes an ExchangeRateSetID and a two-level MemberID array and returns ExchangeRateDTO[][].
     * The method is not overloaded, so the operation name is just its Java name.
     */
    public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID paramExchangeRateSetID, MemberID[][] paramArrayOfArrayOfMemberID, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("getExchangeRateConversions", true);
                        out.write_value(paramExchangeRateSetID, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        // The MemberID[][] goes through cast_array as one value with the two-level
                        // array class, so its inner arrays are marshalled inside that single value
                        // rather than one by one.
                        out.write_value(cast_array(paramArrayOfArrayOfMemberID), array$$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$$Lcom$sas$solutions$odcs$client$model$MemberID : (array$$Lcom$sas$solutions$odcs$client$model$MemberID = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(out);
                        // The reply is read as one value with the ExchangeRateDTO[][] class, whose
                        // cache no other method touches.
                        return (ExchangeRateDTO[][]) _in.read_value(array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            ServantObject so = this._servant_preinvoke("getExchangeRateConversions", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // The set ID, the member matrix and the SecurityContext are copied together before
                // the servant sees them. The matrix copy is cast back to MemberID[][] for the
                // call.
                Object[] args = Util.copyObjects(new Object[]{paramExchangeRateSetID, paramArrayOfArrayOfMemberID, paramSecurityContext}, this._orb());
                ExchangeRateSetID paramExchangeRateSetID_copy = (ExchangeRateSetID) args[0];
                MemberID[][] paramArrayOfArrayOfMemberID_copy = (MemberID[][]) args[1];
                SecurityContext paramSecurityContext_copy = (SecurityContext) args[2];
                ExchangeRateDTO[][] ret_copy = ((ExchangeRateFinder) so.servant).getExchangeRateConversions(paramExchangeRateSetID_copy, paramArrayOfArrayOfMemberID_copy, paramSecurityContext_copy);
                return (ExchangeRateDTO[][]) Util.copyObject(ret_copy, this._orb());
            } catch (Throwable _ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Lists exchange-rate sets for a Locator alone, under the plain name getExchangeRateSets. Like
     * the other rebinding methods, it reads the reply into a local and reuses its parameters for
     * the copies on the local path.
     */
    public ExchangeRateSetDTO[] getExchangeRateSets(Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = (OutputStream) this._request("getExchangeRateSets", true);
                        _out.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                        _out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(_out);
                        // The ExchangeRateSetDTO[] class is shared with both findExchangeRateSets
                        // overloads.
                        Class class$classSeq1 = array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO;
                        ExchangeRateSetDTO[] ret = (ExchangeRateSetDTO[]) _in.read_value(class$classSeq1);
                        return ret;
                    } catch (ApplicationException e) {
                        _in = (InputStream) e.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException e) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            ServantObject so = _servant_preinvoke("getExchangeRateSets", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // Two-argument copy: args[0] becomes the Locator and args[1] the SecurityContext,
                // and both replace the caller-supplied references inside this method only.
                Object[] args = Util.copyObjects(new Object[]{paramLocator, paramSecurityContext}, this._orb());
                paramLocator = (Locator) args[0];
                paramSecurityContext = (SecurityContext) args[1];
                ExchangeRateSetDTO[] ret = ((ExchangeRateFinder) so.servant).getExchangeRateSets(paramLocator, paramSecurityContext);
                return (ExchangeRateSetDTO[]) Util.copyObject(ret, this._orb());
            } catch (Throwable ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }


    /**
     * Lists MemberDTO entries for a Locator alone under the plain name getExchangeRateTypes. Its
     * structure is the same as getExchangeRateSets, differing only in the reply class and the
     * servant method called.
     */
    public MemberDTO[] getExchangeRateTypes(Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = (OutputStream) this._request("getExchangeRateTypes", true);
                        _out.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                        _out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(_out);
                        // The reply class comes from the MemberDTO[] cache shared with both
                        // findExchangeRateTypes overloads.
                        Class class$classSeq1 = array$Lcom$sas$solutions$odcs$client$model$MemberDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
                        MemberDTO[] ret = (MemberDTO[]) _in.read_value(class$classSeq1);
                        return ret;
                    } catch (ApplicationException e) {
                        _in = (InputStream) e.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException e) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            ServantObject so = _servant_preinvoke("getExchangeRateTypes", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // The copies replace the parameters before the servant call. The result is then
                // copied again on its way out, so the servant and the caller hold separate objects
                // on both sides.
                Object[] args = Util.copyObjects(new Object[]{paramLocator, paramSecurityContext}, this._orb());
                paramLocator = (Locator) args[0];
                paramSecurityContext = (SecurityContext) args[1];
                MemberDTO[] ret = ((ExchangeRateFinder) so.servant).getExchangeRateTypes(paramLocator, paramSecurityContext);
                return (MemberDTO[]) Util.copyObject(ret, this._orb());
            } catch (Throwable ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }


    /**
     * Returns ExchangeRateDTO[] for a set ID and three MemberID values. The three IDs are written
     * in parameter order after the set ID, so swapping two at the call site sends a different
     * query with no error from the stub.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID paramExchangeRateSetID, MemberID paramMemberID1, MemberID paramMemberID2, MemberID paramMemberID3, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(paramExchangeRateSetID, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        // All three member IDs reuse the single-MemberID cache. Only the first
                        // write can find it null, and the next two simply reuse the loaded class.
                        out.write_value(paramMemberID1, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        out.write_value(paramMemberID2, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        out.write_value(paramMemberID3, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(out);
                        return (ExchangeRateDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            ServantObject so = this._servant_preinvoke("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // Five arguments are copied in one call and unpacked by position. args[1] to
                // args[3] map back to the first, second and third MemberID exactly as written on
                // the remote path.
                Object[] args = Util.copyObjects(new Object[]{paramExchangeRateSetID, paramMemberID1, paramMemberID2, paramMemberID3, paramSecurityContext}, this._orb());
                ExchangeRateSetID paramExchangeRateSetID_copy = (ExchangeRateSetID) args[0];
                MemberID paramMemberID1_copy = (MemberID) args[1];
                MemberID paramMemberID2_copy = (MemberID) args[2];
                MemberID paramMemberID3_copy = (MemberID) args[3];
                SecurityContext paramSecurityContext_copy = (SecurityContext) args[4];
                ExchangeRateDTO[] ret_copy = ((ExchangeRateFinder) so.servant).getExchangeRates(paramExchangeRateSetID_copy, paramMemberID1_copy, paramMemberID2_copy, paramMemberID3_copy, paramSecurityContext_copy);
                return (ExchangeRateDTO[]) Util.copyObject(ret_copy, this._orb());
            } catch (Throwable _ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Two-member form of getExchangeRates. Its mangled name has one MemberID part fewer than the
     * three-member form, and that string alone keeps the two apart on the wire.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID paramExchangeRateSetID, MemberID paramMemberID1, MemberID paramMemberID2, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(paramExchangeRateSetID, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        out.write_value(paramMemberID1, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        out.write_value(paramMemberID2, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(out);
                        return (ExchangeRateDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            ServantObject so = this._servant_preinvoke("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // Four arguments are copied and unpacked by position. The SecurityContext is at
                // args[3] here, not args[4] as in the three-member form.
                Object[] args = Util.copyObjects(new Object[]{paramExchangeRateSetID, paramMemberID1, paramMemberID2, paramSecurityContext}, this._orb());
                ExchangeRateSetID paramExchangeRateSetID_copy = (ExchangeRateSetID) args[0];
                MemberID paramMemberID1_copy = (MemberID) args[1];
                MemberID paramMemberID2_copy = (MemberID) args[2];
                SecurityContext paramSecurityContext_copy = (SecurityContext) args[3];
                ExchangeRateDTO[] ret_copy = ((ExchangeRateFinder) so.servant).getExchangeRates(paramExchangeRateSetID_copy, paramMemberID1_copy, paramMemberID2_copy, paramSecurityContext_copy);
                return (ExchangeRateDTO[]) Util.copyObject(ret_copy, this._orb());
            } catch (Throwable _ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Form of getExchangeRates that takes only a set ID and the SecurityContext. Both paths follow
     * the other overloads, but the local path rebinds the two parameters to their copies.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID paramExchangeRateSetID, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = (OutputStream) this._request("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(paramExchangeRateSetID, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));

                        _out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(_out);
                        // The ExchangeRateDTO[] class is resolved inline with the reversed null
                        // test. The cache is shared with the two member-based forms of
                        // getExchangeRates.
                        ExchangeRateDTO[] ret = (ExchangeRateDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
                        return ret;
                    } catch (ApplicationException e) {
                        _in = (InputStream) e.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException e) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            ServantObject so = _servant_preinvoke("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // The two copies are written back into the parameters by position. The servant
                // then receives exactly those copies, not the caller's objects.
                Object[] args = Util.copyObjects(new Object[]{paramExchangeRateSetID, paramSecurityContext}, this._orb());
                paramExchangeRateSetID = (ExchangeRateSetID) args[0];

                paramSecurityContext = (SecurityContext) args[1];
                ExchangeRateDTO[] ret = ((ExchangeRateFinder) so.servant).getExchangeRates(paramExchangeRateSetID, paramSecurityContext);
                return (ExchangeRateDTO[]) Util.copyObject(ret, this._orb());
            } catch (Throwable ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }


    /**
     * Cube-based form of getExchangeRates that takes an int[][] and a single int and returns
     * double[]. Java int maps to IDL long, which is why the operation name reads seq2_long and
     * then long.
     */
    public double[] getExchangeRates(VCubeID paramVCubeID, int[][] paramArrayOfInt, int paramInt, SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("getExchangeRates__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_seq2_long__long__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(paramVCubeID, class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                        // The int matrix goes out as one value with the int[][] class, through
                        // cast_array like the object arrays.
                        out.write_value(cast_array(paramArrayOfInt), array$$I != null ? array$$I : (array$$I = loadClass("[[I")));
                        // The single int is written inline with write_long, as a 32-bit IDL long,
                        // rather than as a value. It sits between the matrix and the
                        // SecurityContext, where the receiving side reads it.
                        out.write_long(paramInt);
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(out);
                        // The reply is read as a value with the double[] class, unlike
                        // getExchangeRate, which reads a bare double.
                        return (double[]) _in.read_value(array$D != null ? array$D : (array$D = loadClass("[D")));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            ServantObject so = this._servant_preinvoke("getExchangeRates__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_seq2_long__long__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // Only the three object arguments are copied. paramInt is a primitive, so the
                // servant receives it unchanged, and the packing order skips it.
                Object[] args = Util.copyObjects(new Object[]{paramVCubeID, paramArrayOfInt, paramSecurityContext}, this._orb());
                VCubeID paramVCubeID_copy = (VCubeID) args[0];
                int[][] paramArrayOfInt_copy = (int[][]) args[1];
                SecurityContext paramSecurityContext_copy = (SecurityContext) args[2];
                // The argument order to the servant restores paramInt to its third position
                // between the matrix copy and the SecurityContext copy.
                double[] ret_copy = ((ExchangeRateFinder) so.servant).getExchangeRates(paramVCubeID_copy, paramArrayOfInt_copy, paramInt, paramSecurityContext_copy);
                return (double[]) Util.copyObject(ret_copy, this._orb());
            } catch (Throwable _ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns String codes, with a SecurityContext as the only argument. The method is not
     * overloaded, so it goes out under the plain name getXRateGroupCodes.
     */
    public String[] getXRateGroupCodes(SecurityContext paramSecurityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("getXRateGroupCodes", true);
                        out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) this._invoke(out);
                        // The reply reuses the String[] cache shared with the String-code
                        // overloads elsewhere in the stub.
                        return (String[]) _in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = loadClass("[Ljava.lang.String;")));
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            ServantObject so = this._servant_preinvoke("getXRateGroupCodes", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateFinder : (class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
            if (so == null) {
                continue;
            }
            try {
                // With a single argument, the local path copies it with Util.copyObject instead of
                // building an array for copyObjects. The result is copied the same way before it
                // is returned.
                SecurityContext paramSecurityContext_copy = (SecurityContext) Util.copyObject(paramSecurityContext, this._orb());
                String[] ret_copy = ((ExchangeRateFinder) so.servant).getXRateGroupCodes(paramSecurityContext_copy);
                return (String[]) Util.copyObject(ret_copy, this._orb());
            } catch (Throwable _ex) {
                throw (RemoteException) Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }
}
