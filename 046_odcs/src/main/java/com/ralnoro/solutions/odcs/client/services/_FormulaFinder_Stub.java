/*
 * Client-side RMI-IIOP proxy for the FormulaFinder remote interface: each method forwards one call
 * either to a servant in the same ORB or over the wire. Every method runs the same retry loop. If
 * the ORB delegate reports the target as local, the method obtains the servant, copies the
 * arguments, calls the servant directly and copies the result back. Otherwise it marshals the
 * arguments in declaration order into a request, invokes it and unmarshals the typed reply. The
 * static Class fields are a lazily filled cache, shared by all methods, for the types that are
 * marshalled or checked.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extending javax.rmi.CORBA.Stub supplies the ORB delegate operations used below (_request,
 * _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke, _orb), so this class only has
 * to marshal arguments and results for each FormulaFinder method.
 */
public class _FormulaFinder_Stub extends Stub implements FormulaFinder {
    /**
     * Repository ID naming the remote interface this stub stands for; it is the only entry, so the
     * stub claims exactly one interface type.
     */
    private static final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.FormulaFinder:0000000000000000"};

    /**
     * The ORB reads these IDs when it checks or narrows the object reference; the static array
     * itself is returned, not a copy.
     */
    public String[] _ids() {
        return _FormulaFinder_Stub._type_ids;
    }

    /**
     * Arrays are passed through this cast so they reach write_value(Serializable, Class) as a
     * Serializable value, like the scalar arguments.
     */
    private Serializable cast_array(final Object o) {
        return (Serializable) o;
    }

    /**
     * Looks up formula targets for one dimension and one holdout owner member. The operation name
     * carries the parameter types because findFormulaTargets is overloaded three times, and the
     * server-side dispatcher must receive exactly this string to choose the matching overload.
     */
    public FormulaTargetDTO[] findFormulaTargets(final DimensionID dimID, final MemberID holdoutOwner, final Locator locator, final SecurityContext ctx) throws RemoteException {
        // The loop is left only by a return or a throw; continue restarts the whole call when the
        // local servant is unavailable or the ORB asks for a remarshal.
        while (true) {
            // Util.isLocal asks the delegate whether the servant lives in this ORB, which lets the
            // call skip marshalling entirely.
            if (Util.isLocal((Stub) this)) {
                // The expected interface class is passed so the ORB can confirm that the local
                // servant implements FormulaFinder before handing it out.
                final ServantObject servantObject = this._servant_preinvoke("findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (_FormulaFinder_Stub.formulaFinderClass != null) ? _FormulaFinder_Stub.formulaFinderClass : (_FormulaFinder_Stub.formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FormulaFinder")));
                // A null servant object means the local shortcut is not usable now; looping back
                // re-checks isLocal, so the next pass either tries locally again or falls through
                // to the remote path.
                if (servantObject == null) {
                    continue;
                }
                try {
                    // Copying all arguments in one copyObjects call keeps pass-by-value semantics,
                    // so the servant cannot change the caller's objects, while references shared
                    // between arguments stay shared in the copies.
                    final Object[] copyObjects = Util.copyObjects(new Object[]{dimID, holdoutOwner, locator, ctx}, this._orb());
                    final DimensionID dimID2 = (DimensionID) copyObjects[0];
                    final MemberID holdoutOwner2 = (MemberID) copyObjects[1];
                    final Locator locator2 = (Locator) copyObjects[2];
                    final SecurityContext ctx2 = (SecurityContext) copyObjects[3];
                    // The result is copied as well, so the caller never holds an object the
                    // servant can still change, the same as if it had been unmarshalled from a
                    // reply.
                    return (FormulaTargetDTO[]) Util.copyObject(((FormulaFinder) servantObject.servant).findFormulaTargets(dimID2, holdoutOwner2, locator2, ctx2), this._orb());
                } catch (Throwable t2) {
                    // Any throwable from the servant is first copied, then converted by
                    // wrapException into the exception the caller would have seen had the call
                    // gone remote.
                    throw Util.wrapException((Throwable) Util.copyObject(t2, this._orb()));
                } finally {
                    // Must run on every path, including after a throw, so the ORB can release
                    // whatever _servant_preinvoke acquired.
                    this._servant_postinvoke(servantObject);
                }
            }
            // Starts as null so the finally block can release a reply even when the request failed
            // before one was received.
            InputStream inputStream = null;
            try {
                try {
                    // The second argument true marks the call as two-way, so _invoke waits for and
                    // returns the reply stream.
                    final OutputStream outputStream = (OutputStream) this._request("findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // Arguments are written in the order the server reads them: dimension, holdout
                    // owner, locator, security context. Reordering these writes would corrupt the
                    // unmarshalling on the other side. Each class is resolved on first use and
                    // then cached in its static field.
                    outputStream.write_value(dimID, (_FormulaFinder_Stub.dimensionIdClass != null) ? _FormulaFinder_Stub.dimensionIdClass : (_FormulaFinder_Stub.dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                    outputStream.write_value(holdoutOwner, (_FormulaFinder_Stub.memberIdClass != null) ? _FormulaFinder_Stub.memberIdClass : (_FormulaFinder_Stub.memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")));
                    outputStream.write_value(locator, (_FormulaFinder_Stub.locatorClass != null) ? _FormulaFinder_Stub.locatorClass : (_FormulaFinder_Stub.locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
                    outputStream.write_value(ctx, (_FormulaFinder_Stub.securityContextClass != null) ? _FormulaFinder_Stub.securityContextClass : (_FormulaFinder_Stub.securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // _invoke sends the request and blocks for the reply; a user exception from
                    // the server comes back as ApplicationException and a forwarded location as
                    // RemarshalException.
                    inputStream = (InputStream) this._invoke(outputStream);
                    // The declared array class tells the stream which value type to build.
                    return (FormulaTargetDTO[]) inputStream.read_value((_FormulaFinder_Stub.formulaTargetDtoArrayClass != null) ? _FormulaFinder_Stub.formulaTargetDtoArrayClass : (_FormulaFinder_Stub.formulaTargetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                } catch (ApplicationException ex) {
                    // FormulaFinder declares no exceptions of its own beyond RemoteException, so
                    // any application exception is unexpected. The first string in its stream is
                    // the exception's repository ID, and that string becomes the message.
                    inputStream = (InputStream) ex.getInputStream();
                    throw new UnexpectedException(inputStream.read_string());
                } catch (RemarshalException ex2) {
                    // A remarshal request means the arguments must be written again, usually to a
                    // new target, so the loop restarts with a fresh request.
                    continue;
                } finally {
                    // Releases the reply stream whether the call returned, threw or is about to
                    // retry.
                    this._releaseReply(inputStream);
                }
            } catch (SystemException ex3) {
                // Converts the CORBA system exception into the matching RemoteException subtype or
                // runtime exception, so callers see only the RMI exception model.
                throw Util.mapSystemException(ex3);
            }
        }
    }

    /**
     * Overload that takes several holdout members instead of one owner. The operation name encodes
     * the MemberID array as a boxed RMI sequence, and that name must match what the server
     * dispatches on. The flow is otherwise identical to the single-owner variant.
     */
    public FormulaTargetDTO[] findFormulaTargets(final DimensionID dimID, final MemberID[] holdoutMembers, final Locator locator, final SecurityContext ctx) throws RemoteException {
        while (true) {
            if (Util.isLocal((Stub) this)) {
                final ServantObject servantObject = this._servant_preinvoke("findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (_FormulaFinder_Stub.formulaFinderClass != null) ? _FormulaFinder_Stub.formulaFinderClass : (_FormulaFinder_Stub.formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FormulaFinder")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    final Object[] copyObjects = Util.copyObjects(new Object[]{dimID, holdoutMembers, locator, ctx}, this._orb());
                    final DimensionID dimID2 = (DimensionID) copyObjects[0];
                    // The copied array is a separate array, so the servant may reorder or
                    // overwrite elements without the caller seeing it.
                    final MemberID[] holdoutMembers2 = (MemberID[]) copyObjects[1];
                    final Locator locator2 = (Locator) copyObjects[2];
                    final SecurityContext ctx2 = (SecurityContext) copyObjects[3];
                    return (FormulaTargetDTO[]) Util.copyObject(((FormulaFinder) servantObject.servant).findFormulaTargets(dimID2, holdoutMembers2, locator2, ctx2), this._orb());
                } catch (Throwable t2) {
                    throw Util.wrapException((Throwable) Util.copyObject(t2, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
            InputStream inputStream = null;
            try {
                try {
                    final OutputStream outputStream = (OutputStream) this._request("findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    outputStream.write_value(dimID, (_FormulaFinder_Stub.dimensionIdClass != null) ? _FormulaFinder_Stub.dimensionIdClass : (_FormulaFinder_Stub.dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                    // The whole array is marshalled as one value typed by its array class, which
                    // keeps element count and nulls intact on the other side.
                    outputStream.write_value(this.cast_array(holdoutMembers), (_FormulaFinder_Stub.memberIdArrayClass != null) ? _FormulaFinder_Stub.memberIdArrayClass : (_FormulaFinder_Stub.memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                    outputStream.write_value(locator, (_FormulaFinder_Stub.locatorClass != null) ? _FormulaFinder_Stub.locatorClass : (_FormulaFinder_Stub.locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
                    outputStream.write_value(ctx, (_FormulaFinder_Stub.securityContextClass != null) ? _FormulaFinder_Stub.securityContextClass : (_FormulaFinder_Stub.securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inputStream = (InputStream) this._invoke(outputStream);
                    // Same result type as the other findFormulaTargets overloads, so the cached
                    // FormulaTargetDTO array class is reused here.
                    return (FormulaTargetDTO[]) inputStream.read_value((_FormulaFinder_Stub.formulaTargetDtoArrayClass != null) ? _FormulaFinder_Stub.formulaTargetDtoArrayClass : (_FormulaFinder_Stub.formulaTargetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                } catch (ApplicationException ex) {
                    inputStream = (InputStream) ex.getInputStream();
                    throw new UnexpectedException(inputStream.read_string());
                } catch (RemarshalException ex2) {
                    continue;
                } finally {
                    this._releaseReply(inputStream);
                }
            } catch (SystemException ex3) {
                throw Util.mapSystemException(ex3);
            }
        }
    }

    /**
     * Overload keyed by explicit formula target IDs, with only three arguments. Its mangled
     * operation name has no DimensionID part and starts with the boxed FormulaTargetID sequence.
     */
    public FormulaTargetDTO[] findFormulaTargets(final FormulaTargetID[] target, final Locator locator, final SecurityContext ctx) throws RemoteException {
        while (true) {
            if (Util.isLocal((Stub) this)) {
                final ServantObject servantObject = this._servant_preinvoke("findFormulaTargets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FormulaTargetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (_FormulaFinder_Stub.formulaFinderClass != null) ? _FormulaFinder_Stub.formulaFinderClass : (_FormulaFinder_Stub.formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FormulaFinder")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // The copied array has three elements, so the indexes 0 to 2 below must follow
                    // the parameter order target, locator, ctx.
                    final Object[] copyObjects = Util.copyObjects(new Object[]{target, locator, ctx}, this._orb());
                    final FormulaTargetID[] target2 = (FormulaTargetID[]) copyObjects[0];
                    final Locator locator2 = (Locator) copyObjects[1];
                    final SecurityContext ctx2 = (SecurityContext) copyObjects[2];
                    return (FormulaTargetDTO[]) Util.copyObject(((FormulaFinder) servantObject.servant).findFormulaTargets(target2, locator2, ctx2), this._orb());
                } catch (Throwable t2) {
                    throw Util.wrapException((Throwable) Util.copyObject(t2, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
            InputStream inputStream = null;
            try {
                try {
                    final OutputStream outputStream = (OutputStream) this._request("findFormulaTargets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FormulaTargetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // The target ID array is the first value on the wire and so must be the first
                    // value the server reads.
                    outputStream.write_value(this.cast_array(target), (_FormulaFinder_Stub.formulaTargetIdArrayClass != null) ? _FormulaFinder_Stub.formulaTargetIdArrayClass : (_FormulaFinder_Stub.formulaTargetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetID;")));
                    outputStream.write_value(locator, (_FormulaFinder_Stub.locatorClass != null) ? _FormulaFinder_Stub.locatorClass : (_FormulaFinder_Stub.locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
                    outputStream.write_value(ctx, (_FormulaFinder_Stub.securityContextClass != null) ? _FormulaFinder_Stub.securityContextClass : (_FormulaFinder_Stub.securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inputStream = (InputStream) this._invoke(outputStream);
                    return (FormulaTargetDTO[]) inputStream.read_value((_FormulaFinder_Stub.formulaTargetDtoArrayClass != null) ? _FormulaFinder_Stub.formulaTargetDtoArrayClass : (_FormulaFinder_Stub.formulaTargetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                } catch (ApplicationException ex) {
                    inputStream = (InputStream) ex.getInputStream();
                    throw new UnexpectedException(inputStream.read_string());
                } catch (RemarshalException ex2) {
                    continue;
                } finally {
                    this._releaseReply(inputStream);
                }
            } catch (SystemException ex3) {
                throw Util.mapSystemException(ex3);
            }
        }
    }

    /**
     * Returns one FormulaTargetDTO array per requested dimension. The method is not overloaded, so
     * its plain name is the operation name both locally and remotely.
     */
    public FormulaTargetDTO[][] findFormulaTargetsByDimension(final DimensionID[] target, final Locator locator, final SecurityContext ctx) throws RemoteException {
        while (true) {
            if (Util.isLocal((Stub) this)) {
                final ServantObject servantObject = this._servant_preinvoke("findFormulaTargetsByDimension", (_FormulaFinder_Stub.formulaFinderClass != null) ? _FormulaFinder_Stub.formulaFinderClass : (_FormulaFinder_Stub.formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FormulaFinder")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // Same pass-by-value copy as the other methods. The DimensionID array is
                    // duplicated before the servant sees it.
                    final Object[] copyObjects = Util.copyObjects(new Object[]{target, locator, ctx}, this._orb());
                    final DimensionID[] target2 = (DimensionID[]) copyObjects[0];
                    final Locator locator2 = (Locator) copyObjects[1];
                    final SecurityContext ctx2 = (SecurityContext) copyObjects[2];
                    return (FormulaTargetDTO[][]) Util.copyObject(((FormulaFinder) servantObject.servant).findFormulaTargetsByDimension(target2, locator2, ctx2), this._orb());
                } catch (Throwable t2) {
                    throw Util.wrapException((Throwable) Util.copyObject(t2, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
            InputStream inputStream = null;
            try {
                try {
                    final OutputStream outputStream = (OutputStream) this._request("findFormulaTargetsByDimension", true);
                    // The dimension array travels as a single value, like the array arguments of
                    // the other methods.
                    outputStream.write_value(this.cast_array(target), (_FormulaFinder_Stub.dimensionIdArrayClass != null) ? _FormulaFinder_Stub.dimensionIdArrayClass : (_FormulaFinder_Stub.dimensionIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
                    outputStream.write_value(locator, (_FormulaFinder_Stub.locatorClass != null) ? _FormulaFinder_Stub.locatorClass : (_FormulaFinder_Stub.locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
                    outputStream.write_value(ctx, (_FormulaFinder_Stub.securityContextClass != null) ? _FormulaFinder_Stub.securityContextClass : (_FormulaFinder_Stub.securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inputStream = (InputStream) this._invoke(outputStream);
                    // The two-dimensional array class is needed so that read_value rebuilds the
                    // nested arrays with the right component type and not as plain Object arrays.
                    return (FormulaTargetDTO[][]) inputStream.read_value((_FormulaFinder_Stub.formulaTargetDtoArray2dClass != null) ? _FormulaFinder_Stub.formulaTargetDtoArray2dClass : (_FormulaFinder_Stub.formulaTargetDtoArray2dClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                } catch (ApplicationException ex) {
                    inputStream = (InputStream) ex.getInputStream();
                    throw new UnexpectedException(inputStream.read_string());
                } catch (RemarshalException ex2) {
                    continue;
                } finally {
                    this._releaseReply(inputStream);
                }
            } catch (SystemException ex3) {
                throw Util.mapSystemException(ex3);
            }
        }
    }

    /**
     * Returns a raw ArrayList. The element types are not checked here, so callers must cast the
     * elements themselves.
     */
    public ArrayList findIngoredFormulasByVCubeID(final VCubeID vCubeID, final Locator locator, final SecurityContext ctx) throws RemoteException {
        while (true) {
            if (Util.isLocal((Stub) this)) {
                final ServantObject servantObject = this._servant_preinvoke("findIngoredFormulasByVCubeID", (_FormulaFinder_Stub.formulaFinderClass != null) ? _FormulaFinder_Stub.formulaFinderClass : (_FormulaFinder_Stub.formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FormulaFinder")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    final Object[] copyObjects = Util.copyObjects(new Object[]{vCubeID, locator, ctx}, this._orb());
                    final VCubeID vCubeID2 = (VCubeID) copyObjects[0];
                    final Locator locator2 = (Locator) copyObjects[1];
                    final SecurityContext ctx2 = (SecurityContext) copyObjects[2];
                    // The whole list is copied, so list and elements are detached from the local
                    // servant's state.
                    return (ArrayList) Util.copyObject(((FormulaFinder) servantObject.servant).findIngoredFormulasByVCubeID(vCubeID2, locator2, ctx2), this._orb());
                } catch (Throwable t2) {
                    throw Util.wrapException((Throwable) Util.copyObject(t2, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
            InputStream inputStream = null;
            try {
                try {
                    final OutputStream outputStream = (OutputStream) this._request("findIngoredFormulasByVCubeID", true);
                    outputStream.write_value(vCubeID, (_FormulaFinder_Stub.vcubeIdClass != null) ? _FormulaFinder_Stub.vcubeIdClass : (_FormulaFinder_Stub.vcubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                    outputStream.write_value(locator, (_FormulaFinder_Stub.locatorClass != null) ? _FormulaFinder_Stub.locatorClass : (_FormulaFinder_Stub.locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
                    outputStream.write_value(ctx, (_FormulaFinder_Stub.securityContextClass != null) ? _FormulaFinder_Stub.securityContextClass : (_FormulaFinder_Stub.securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inputStream = (InputStream) this._invoke(outputStream);
                    // The reply is read with the class java.util.ArrayList, so the caller gets
                    // that concrete type back whichever path was taken.
                    return (ArrayList) inputStream.read_value((_FormulaFinder_Stub.arrayListClass != null) ? _FormulaFinder_Stub.arrayListClass : (_FormulaFinder_Stub.arrayListClass = classForName("java.util.ArrayList")));
                } catch (ApplicationException ex) {
                    inputStream = (InputStream) ex.getInputStream();
                    throw new UnexpectedException(inputStream.read_string());
                } catch (RemarshalException ex2) {
                    continue;
                } finally {
                    this._releaseReply(inputStream);
                }
            } catch (SystemException ex3) {
                throw Util.mapSystemException(ex3);
            }
        }
    }

    /**
     * Resolves a class by its binary name, including array names such as "[L...;" and "[[L...;",
     * which Class.forName accepts. A missing class becomes NoClassDefFoundError, an unchecked
     * error, so the marshalling code does not have to declare or catch ClassNotFoundException.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            // Only the message of the original exception is carried over; its stack trace is not
            // chained to the new error.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Lazily filled cache of resolved classes. Each field is written the first time a call needs
     * that class, through the conditional expressions above, and read on every later call. The
     * fields are not volatile or synchronized, so concurrent first calls may each run classForName
     * before one of them stores the result.
     */
    static Class formulaTargetIdArrayClass;
    static Class locatorClass;
    static Class securityContextClass;
    static Class formulaTargetDtoArrayClass;
    /**
     * Used by every local call as the expected servant interface in _servant_preinvoke.
     */
    static Class formulaFinderClass;
    static Class dimensionIdArrayClass;
    static Class formulaTargetDtoArray2dClass;
    static Class dimensionIdClass;
    static Class memberIdClass;
    /**
     * The MemberID array class is only used by the multi-member overload of findFormulaTargets.
     */
    static Class memberIdArrayClass;
    static Class vcubeIdClass;
    /**
     * Only findIngoredFormulasByVCubeID uses this cache entry, for reading its reply.
     */
    static Class arrayListClass;
}
