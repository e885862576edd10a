/*
 * Client-side RMI-IIOP proxy for the CycleSeeding remote bean, covering its seedCycle operation
 * and the javax.ejb.EJBObject methods. Each method runs the same loop. When the target is remote,
 * it marshals the arguments in a fixed order into a CORBA request, invokes it and unmarshals the
 * reply. When the target is local, it gets the servant through _servant_preinvoke, passes copies
 * of the object arguments and copies the result back. A remarshal request or a missing local
 * servant sends control back to the top of the loop. Class objects needed for marshalling are kept
 * in static fields, filled once through loadClass.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _CycleSeeding_Stub extends Stub implements CycleSeeding {

    /**
     * Repository ids returned by _ids(), so the ORB treats this reference as each of the three
     * listed interfaces when it checks types.
     */
    private static final String[] _type_ids = {
            "RMI:com.ralnoro.solutions.odcs.client.services.ejb.CycleSeeding:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.CycleSeeding:0000000000000000" };

    /**
     * Lazily filled Class cache shared by every instance: each use site tests for null, calls
     * loadClass once and stores the result, so later calls skip Class.forName. The fields are not
     * volatile, so concurrent first calls may each load the same class and store it.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class vCubeDtoClass;
    static Class factSetIdArrayClass;
    static Class factSetIdClass;
    static Class integerClass;
    static Class mapClass;
    static Class memberDimensionTypeIdSetArrayClass;
    static Class securityContextClass;
    static Class intArrayClass;
    static Class cycleSeedingClass;

    /**
     * The static array itself is returned, not a copy, so callers must not modify it.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Returns the int array produced by the bean, either from the remote reply or from the local
     * servant. Every failure reaches the caller as an unchecked error or as a RemoteException
     * subclass, because only RemoteException is declared.
     */
    public int[] seedCycle(VCubeDTO vCubeDTO,
                           FactSetID[] factSetIDs,
                           FactSetID originalFactSetID,
                           int originalSeedingCategoryId,
                           Integer targetMemberChartId,
                           boolean insertReportZeros,
                           int cycleHierarchyId,
                           Map periodMappingStartYearOffset,
                           Map periodMappingEndYearOffset,
                           int precedingPeriodsCopied,
                           int frequencyOffset,
                           double conversionFactor,
                           boolean applyConversionFactor,
                           FactSetID factSetID,
                           MemberDimensionTypeIdSet[] memberDimensionTypeIdSets,
                           boolean precedingPeriodsCopiedPbe,
                           SecurityContext securityContext) throws RemoteException {
        // Retries after a remarshal request or while no local servant is available
        while (true) {
            // Checked again on every loop pass, so a retry may take the other path.
            if (!Util.isLocal(this)) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    try {

                        // Opens a request that expects a reply. The writes below must follow the
                        // order in which the receiving side reads the parameters, so adding,
                        // removing or reordering a parameter needs the same change there.
                        _out = ((org.omg.CORBA_2_3.portable.ObjectImpl) this)._request("seedCycle", true);
                        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(vCubeDTO, vCubeDtoClass != null ? vCubeDtoClass : (vCubeDtoClass = _CycleSeeding_Stub.loadClass("com.ralnoro.solutions.odcs.client.model.VCubeDTO")));
                        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(castArray(factSetIDs), factSetIdArrayClass != null ? factSetIdArrayClass : (factSetIdArrayClass = _CycleSeeding_Stub.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(originalFactSetID, factSetIdClass != null ? factSetIdClass : (factSetIdClass = _CycleSeeding_Stub.loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        // A Java int is written as a CORBA long, which is 32 bits. Primitives go
                        // straight onto the stream, while object arguments go through write_value.
                        _out.write_long(originalSeedingCategoryId);
                        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(targetMemberChartId, integerClass != null ? integerClass : (integerClass = _CycleSeeding_Stub.loadClass("java.lang.Integer")));
                        _out.write_boolean(insertReportZeros);
                        _out.write_long(cycleHierarchyId);
                        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value((java.io.Serializable) periodMappingStartYearOffset, mapClass != null ? mapClass : (mapClass = _CycleSeeding_Stub.loadClass("java.util.Map")));
                        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value((java.io.Serializable) periodMappingEndYearOffset, mapClass != null ? mapClass : (mapClass = _CycleSeeding_Stub.loadClass("java.util.Map")));
                        _out.write_long(precedingPeriodsCopied);
                        _out.write_long(frequencyOffset);
                        // The factor is sent unchanged whether applyConversionFactor is true or
                        // false; the flag travels separately on the next line.
                        _out.write_double(conversionFactor);
                        _out.write_boolean(applyConversionFactor);
                        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(factSetID, factSetIdClass != null ? factSetIdClass : (factSetIdClass = _CycleSeeding_Stub.loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(castArray(memberDimensionTypeIdSets), memberDimensionTypeIdSetArrayClass != null ? memberDimensionTypeIdSetArrayClass : (memberDimensionTypeIdSetArrayClass = _CycleSeeding_Stub.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                        _out.write_boolean(precedingPeriodsCopiedPbe);
                        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = _CycleSeeding_Stub.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // Sends the request and blocks for the reply. A user exception arrives as
                        // ApplicationException, and a request to resend arrives as
                        // RemarshalException.
                        _in = this._invoke(_out);

                        // The reply body is a single value read with the class for int[].
                        return (int[]) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_value(intArrayClass != null ? intArrayClass : (intArrayClass = _CycleSeeding_Stub.loadClass("[I")));
                    } catch (ApplicationException _exx) {
                        // The reply carries a user exception whose repository id comes first on
                        // the stream. seedCycle declares no application exceptions, so any id is
                        // reported as UnexpectedException carrying that id.
                        _in = _exx.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        // The ORB asked for the request to be sent again, so the loop starts over
                        // and marshals every argument from scratch.
                        continue;
                    }
                } catch (SystemException ex) {
                    // CORBA system errors become the matching java.rmi RemoteException subclass,
                    // which keeps to the declared throws clause.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Runs on every exit, including continue, so each attempt releases its reply
                    // before the next. _in is still null when the failure came before any reply.
                    this._releaseReply(_in);
                }
            } else {
                // The servant is checked against the CycleSeeding interface in the services
                // package, not the ejb-package interface this class implements.
                ServantObject _so = this._servant_preinvoke("seedCycle", cycleSeedingClass != null ? cycleSeedingClass : (cycleSeedingClass = _CycleSeeding_Stub.loadClass("com.ralnoro.solutions.odcs.client.services.CycleSeeding")));

                // null means the servant cannot be used locally at this moment; the loop starts
                // over and checks isLocal again.
                if (_so == null) {
                    continue;
                } else {
                    try {
                        // Only object arguments are listed, since primitives cannot be shared.
                        // This order fixes the indexes read back below: for example,
                        // targetMemberChartId is element 3 and securityContext is element 8.
                        Object[] _args = new Object[]{vCubeDTO, factSetIDs, originalFactSetID, targetMemberChartId, periodMappingStartYearOffset, periodMappingEndYearOffset, factSetID, memberDimensionTypeIdSets, securityContext};

                        // Copying gives the local call the same pass-by-value behaviour as the
                        // remote path, so changes the servant makes to its arguments do not reach
                        // the caller's objects.
                        Object _arg_copies[] = Util.copyObjects(_args, this._orb());

                        VCubeDTO vCubeDTOCopy = (VCubeDTO) _arg_copies[0];
                        FactSetID[] factSetIDsCopy = (FactSetID[]) _arg_copies[1];
                        FactSetID originalFactSetIDCopy = (FactSetID) _arg_copies[2];
                        Integer targetMemberChartIdCopy = (Integer) _arg_copies[3];
                        Map periodMappingStartYearOffsetCopy = (Map) _arg_copies[4];
                        Map periodMappingEndYearOffsetCopy = (Map) _arg_copies[5];
                        FactSetID factSetIDCopy = (FactSetID) _arg_copies[6];
                        MemberDimensionTypeIdSet[] memberDimensionTypeIdSetsCopy = (MemberDimensionTypeIdSet[]) _arg_copies[7];
                        SecurityContext securityContextCopy = (SecurityContext) _arg_copies[8];
                        // The copies and the original primitives are passed in the declared
                        // parameter order, matching the order written on the remote path.
                        int[] _result = ((com.ralnoro.solutions.odcs.client.services.CycleSeeding) _so.servant).seedCycle(vCubeDTOCopy, factSetIDsCopy, originalFactSetIDCopy, originalSeedingCategoryId, targetMemberChartIdCopy, insertReportZeros, cycleHierarchyId, periodMappingStartYearOffsetCopy, periodMappingEndYearOffsetCopy, precedingPeriodsCopied, frequencyOffset, conversionFactor, applyConversionFactor, factSetIDCopy, memberDimensionTypeIdSetsCopy, precedingPeriodsCopiedPbe, securityContextCopy);

                        // The result is copied as well, so the caller and the servant never share
                        // the same int array.
                        return (int[]) Util.copyObject(_result, this._orb());
                    } catch (Throwable _thr) {
                        // Any throwable, checked or not, is copied first and then converted by
                        // Util.wrapException into the exception the caller receives.
                        Throwable _exception = (Throwable) Util.copyObject(_thr, this._orb());
                        throw Util.wrapException(_exception);
                    } finally {
                        // Pairs with the successful _servant_preinvoke above and runs on both
                        // return and throw.
                        this._servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Every Java array type implements Serializable, so this cast succeeds for both array
     * arguments, including null. It only lets the arrays match the Serializable parameter of
     * write_value.
     */
    private Serializable castArray(Object object) {
        return (Serializable) object;
    }

    /**
     * A missing class becomes NoClassDefFoundError, which is unchecked, so the call can sit inside
     * the inline null-check expressions used for the caches.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Same loop as seedCycle with no arguments. _get_EJBHome is the attribute-style operation name
     * for this getter.
     */
    public EJBHome getEJBHome() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    try {

                        _out = this._request("_get_EJBHome", true);

                        _in = this._invoke(_out);

                        // read_Object is given the EJBHome class, so the returned reference can be
                        // cast to EJBHome.
                        return (EJBHome) _in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = _CycleSeeding_Stub.loadClass("javax.ejb.EJBHome")));
                    } catch (ApplicationException _exx) {
                        _in = _exx.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                // Local calls check the servant against javax.ejb.EJBObject, the interface that
                // declares this getter.
                ServantObject _so = this._servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _CycleSeeding_Stub.loadClass("javax.ejb.EJBObject")));

                if (_so == null) {
                    continue;
                } else {
                    try {
                        EJBHome _result = ((javax.ejb.EJBObject) _so.servant).getEJBHome();

                        // The home reference is copied before it is returned, as on every local
                        // path.
                        return (EJBHome) Util.copyObject(_result, this._orb());
                    } catch (Throwable _thr) {
                        Throwable _exception = (Throwable) Util.copyObject(_thr, this._orb());
                        throw Util.wrapException(_exception);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Returns the bean's Handle, using the same remote-or-local loop as the other methods.
     */
    public Handle getHandle() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.OutputStream _out = null;
                // Typed as the CORBA 2.3 stream because read_abstract_interface is defined only
                // there.
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {

                        _out = this._request("_get_handle", true);

                        _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);

                        // Handle is read as an abstract interface, so it may arrive either as an
                        // object reference or as a serialized value.
                        return (Handle) _in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = _CycleSeeding_Stub.loadClass("javax.ejb.Handle")));
                    } catch (ApplicationException _exx) {
                        // The exception stream is cast the same way so it fits the CORBA 2.3 typed
                        // _in variable.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exx.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _CycleSeeding_Stub.loadClass("javax.ejb.EJBObject")));

                if (_so == null) {
                    continue;
                } else {
                    try {
                        Handle _result = ((javax.ejb.EJBObject) _so.servant).getHandle();

                        return (Handle) Util.copyObject(_result, this._orb());
                    } catch (Throwable _thr) {
                        Throwable _exception = (Throwable) Util.copyObject(_thr, this._orb());
                        throw Util.wrapException(_exception);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * The primary key can be of any type, which is why the result is returned as Object.
     */
    public Object getPrimaryKey() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    try {

                        _out = this._request("_get_primaryKey", true);

                        _in = this._invoke(_out);

                        // The reply is read as a CORBA any and converted back to the matching Java
                        // object.
                        return Util.readAny(_in);
                    } catch (ApplicationException _exx) {
                        _in = _exx.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _CycleSeeding_Stub.loadClass("javax.ejb.EJBObject")));

                if (_so == null) {
                    continue;
                } else {
                    try {
                        Object _result = ((javax.ejb.EJBObject) _so.servant).getPrimaryKey();

                        // The key is copied so the caller cannot change the servant's key object.
                        return Util.copyObject(_result, this._orb());
                    } catch (Throwable _thr) {
                        Throwable _exception = (Throwable) Util.copyObject(_thr, this._orb());
                        throw Util.wrapException(_exception);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Sends the other EJBObject to the bean and returns the boolean it answers.
     */
    public boolean isIdentical(EJBObject _arg0) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    try {

                        _out = this._request("isIdentical", true);

                        // The argument is written as a remote object reference, not as a
                        // serialized value.
                        Util.writeRemoteObject(_out, _arg0);

                        _in = this._invoke(_out);

                        return _in.read_boolean();
                    } catch (ApplicationException _exx) {
                        _in = _exx.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _CycleSeeding_Stub.loadClass("javax.ejb.EJBObject")));

                if (_so == null) {
                    continue;
                } else {
                    try {
                        // Only the argument is copied. The boolean result is a primitive and is
                        // returned without a copy.
                        EJBObject _argCopy = (EJBObject) Util.copyObject(_arg0, this._orb());

                        boolean _result = ((javax.ejb.EJBObject) _so.servant).isIdentical(_argCopy);

                        return _result;
                    } catch (Throwable _thr) {
                        Throwable _exception = (Throwable) Util.copyObject(_thr, this._orb());
                        throw Util.wrapException(_exception);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Asks the bean to remove itself. Unlike the other methods, it can also report
     * RemoveException.
     */
    public void remove() throws RemoteException, RemoveException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.OutputStream _out = null;
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {

                        _out = this._request("remove", true);

                        // There is no return value, and the reply stream is not kept, so _in stays
                        // null on success and the finally block releases null.
                        this._invoke(_out);

                        return;
                    } catch (ApplicationException _exx) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exx.getInputStream();
                        String _id = _in.read_string();
                        // Only this repository id is unmarshalled and thrown as a RemoveException,
                        // since remove declares it. Any other id becomes UnexpectedException.
                        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (RemoveException) _in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _CycleSeeding_Stub.loadClass("javax.ejb.RemoveException")));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rx) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = this._servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _CycleSeeding_Stub.loadClass("javax.ejb.EJBObject")));

                if (_so == null) {
                    continue;
                } else {
                    try {
                        ((javax.ejb.EJBObject) _so.servant).remove();
                        return;
                    } catch (Throwable _thr) {
                        Throwable _exception = (Throwable) Util.copyObject(_thr, this._orb());
                        // The declared RemoveException is rethrown as the copied instance.
                        // Everything else goes through Util.wrapException like the other methods.
                        if (_exception instanceof RemoveException) {
                            throw (RemoveException) _exception;
                        }
                        throw Util.wrapException(_exception);
                    } finally {
                        this._servant_postinvoke(_so);
                    }
                }
            }
        }
    }

}
