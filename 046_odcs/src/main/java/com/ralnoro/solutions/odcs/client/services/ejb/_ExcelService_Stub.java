/*
 * Client proxy for a remote EJB business interface over RMI-IIOP. Each method either marshals its
 * arguments onto an IIOP request and unmarshals the reply, or, when the ORB reports the servant is
 * in the same process, calls that servant directly with copied arguments and results so callers
 * keep pass-by-value behaviour. Every method runs the same loop: test locality, try the chosen
 * path, and start over on a remarshal signal or when no local servant is returned. Values are
 * written and read by position, so the order on the wire must match the server exactly. The Class
 * objects used for marshalling are looked up by name on first use and cached in static fields
 * shared by all instances.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.PropertyDetails;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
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
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub: each call is marshalled over IIOP, or handed to a co-located
 * servant with copied arguments when the target is local.
 */
public class _ExcelService_Stub extends Stub implements ExcelService {
    /**
     * Repository IDs returned by _ids(). The ORB uses them when it checks what the object
     * supports, such as an is_a query. The first entry names the most derived remote interface;
     * the others name the further interfaces the remote object supports.
     */
    private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExcelService:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.ExcelService:0000000000000000" };
    /**
     * Lazily filled cache of the Class objects that the marshalling and preinvoke calls need. Each
     * field is null until a method first needs it, then set through loadClass. The fields are not
     * synchronized, so two threads may both load the class on first use. Class.forName resolves a
     * given name through the same loader to the same Class, so either assignment stores the same
     * value.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    /**
     * Read only by remove(), to unmarshal the RemoveException value the server sends with its
     * declared repository ID.
     */
    static Class removeExceptionClass;
    /**
     * Used only by getHandle, as the type argument to read_abstract_interface.
     */
    static Class handleClass;
    static Class hierarchyMemberPropertyRequestArrayClass;
    /**
     * Shared by every int[] parameter and result in this stub, and loaded by the JVM binary name
     * [I.
     */
    static Class intArrayClass;
    static Class securityContextClass;
    static Class hierarchyMemberPropertyResponseArrayClass;
    /**
     * Expected servant type handed to _servant_preinvoke by every business operation. The
     * EJBObject operations (getEJBHome, getHandle, getPrimaryKey, isIdentical and remove) pass
     * ejbObjectClass instead.
     */
    static Class excelServiceClass;
    static Class hierarchyMemberPropertyValueRequestArrayClass;
    static Class hierarchyMemberPropertyValueResponseArrayClass;
    static Class vCubeDetailRequestArrayClass;
    static Class vCubeResponseArrayClass;
    /**
     * Class used when a lone String is written as a value. Those values are the query text and the
     * three locale parts.
     */
    static Class stringClass;
    static Class excelQueryOptionsClass;
    static Class queryResultClass;
    static Class singleDimAxisArrayClass;
    static Class writebackDtoArrayClass;
    static Class writebackDtoClass;
    static Class childWritebackDtoArrayClass;
    static Class rateRequestArrayClass;
    static Class rateResponseArrayClass;
    static Class compressedRateRequestArrayClass;
    static Class memberInfoRequestClass;
    static Class memberInfoResponseClass;
    /**
     * Class for String[] values, named [Ljava.lang.String; in JVM binary form. It is used by
     * getCellTypes for the result and by getPropertyDetails and getPropertyIds for their
     * arguments.
     */
    static Class stringArrayClass;
    static Class propertyDetailsArrayClass;
    static Class dimensionMemberIdRequestArrayClass;
    static Class dimensionMemberIdResponseArrayClass;
    static Class formulaDetailsClass;
    static Class cellTypeRequestArrayClass;
    static Class xRateRequestClass;
    static Class pRateRequestClass;
    static Class compressedXRateRequestClass;
    static Class compressedPRateRequestClass;
    static Class memberDescRequestClass;
    static Class memberDescResponseClass;
    static Class memberNameRequestClass;
    static Class memberNameResponseClass;
    static Class memberPropertyRequestClass;
    static Class memberPropertyResponseClass;

    /**
     * Returns the static array itself, not a copy, so callers must treat it as read-only; a change
     * would alter the IDs every instance reports.
     */
    @Override
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Sends ten value-type arguments and expects no result. Each argument goes through write_value
     * with its own declared class, so a null argument travels as a null value. The server reads
     * them back in this exact order, so swapping any two writes would make it decode one type as
     * another. No security context is sent with this operation.
     */
    @Override
    public void bogus(XRateRequest xRateRequest, PRateRequest pRateRequest,
            CompressedXRateRequest compressedXRateRequest, CompressedPRateRequest compressedPRateRequest,
            MemberDescRequest memberDescRequest, MemberDescResponse memberDescResponse,
            MemberNameRequest memberNameRequest, MemberNameResponse memberNameResponse,
            MemberPropertyRequest memberPropertyRequest, MemberPropertyResponse memberPropertyResponse)
            throws RemoteException {
        // Retry loop for the whole call. A RemarshalException on the remote path and a null
        // ServantObject on the local path both come back here, and the locality test is made again
        // before anything else.
        while (true) {
            // isLocal asks the ORB delegate whether the servant is co-located. If it is not, the
            // call is marshalled and sent; otherwise control drops through to the local path
            // below.
            if (!Util.isLocal(this)) {
                // Declared outside the inner try so the finally block can release whatever reply
                // stream was obtained, including the one carried by an ApplicationException.
                InputStream _in = null;
                try {
                    try {
                        // The flag true marks a two-way request, so _invoke waits for a reply. The
                        // cast to the CORBA 2.3 stream gives access to write_value with an
                        // explicit Class, which the plain portable stream lacks.
                        final OutputStream _out = (OutputStream) _request("bogus", true);
                        // Each write uses the cached Class when the field is set, otherwise it
                        // loads the class once by name and stores it in the field in the same
                        // expression before passing it on.
                        _out.write_value((Serializable) xRateRequest,
                                (xRateRequestClass != null ? xRateRequestClass
                                        : (xRateRequestClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.XRateRequest"))));
                        _out.write_value((Serializable) pRateRequest,
                                (pRateRequestClass != null ? pRateRequestClass
                                        : (pRateRequestClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.PRateRequest"))));
                        _out.write_value((Serializable) compressedXRateRequest,
                                (compressedXRateRequestClass != null ? compressedXRateRequestClass
                                        : (compressedXRateRequestClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest"))));
                        _out.write_value((Serializable) compressedPRateRequest,
                                (compressedPRateRequestClass != null ? compressedPRateRequestClass
                                        : (compressedPRateRequestClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest"))));
                        _out.write_value((Serializable) memberDescRequest,
                                (memberDescRequestClass != null ? memberDescRequestClass
                                        : (memberDescRequestClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.MemberDescRequest"))));
                        _out.write_value((Serializable) memberDescResponse,
                                (memberDescResponseClass != null ? memberDescResponseClass
                                        : (memberDescResponseClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.MemberDescResponse"))));
                        _out.write_value((Serializable) memberNameRequest,
                                (memberNameRequestClass != null ? memberNameRequestClass
                                        : (memberNameRequestClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.MemberNameRequest"))));
                        _out.write_value((Serializable) memberNameResponse,
                                (memberNameResponseClass != null ? memberNameResponseClass
                                        : (memberNameResponseClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.MemberNameResponse"))));
                        _out.write_value((Serializable) memberPropertyRequest,
                                (memberPropertyRequestClass != null ? memberPropertyRequestClass
                                        : (memberPropertyRequestClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest"))));
                        _out.write_value((Serializable) memberPropertyResponse,
                                (memberPropertyResponseClass != null ? memberPropertyResponseClass
                                        : (memberPropertyResponseClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse"))));
                        // The reply stream returned by _invoke is not kept, because the operation
                        // has no result to read. On success _in therefore stays null when the
                        // finally block runs.
                        _invoke((org.omg.CORBA.portable.OutputStream) _out);
                        return;
                    } catch (ApplicationException applicationException) {
                        // An ApplicationException means the server raised a user exception. Its
                        // stream starts with the exception's repository ID as a string, followed
                        // by the exception's own data.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        // This operation declares no checked exception beyond RemoteException. Any
                        // user exception is therefore reported as UnexpectedException, a
                        // RemoteException subclass, carrying the received ID as its message.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        // RemarshalException tells the client to send the request again, for
                        // example after a location forward. The loop rebuilds the request from the
                        // untouched original arguments, so nothing written so far is reused.
                        continue;
                    }
                } catch (SystemException systemException) {
                    // CORBA system exceptions are mapped by Util.mapSystemException to the
                    // java.rmi exception the RMI-IIOP mapping defines, and that exception is
                    // thrown to the caller.
                    throw Util.mapSystemException(systemException);
                } finally {
                    // Runs on every exit, including return, throw and continue, so a reply stream
                    // is handed back to the ORB before the method leaves or retries. It is also
                    // reached with _in still null when no reply stream was obtained.
                    this._releaseReply((InputStream) _in);
                }
            }
            // Local path. This asks the ORB for the co-located servant, naming the operation and
            // the type the servant must implement. A successful preinvoke is paired with
            // _servant_postinvoke in the finally block below.
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("bogus",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            // A null ServantObject means the servant cannot be used locally at this moment.
            // Looping back repeats the locality test, which may now send the call over the wire
            // instead.
            if (_so == null) {
                continue;
            }
            try {
                // All ten arguments are copied in one call. The servant therefore cannot change
                // the caller's objects, and an object passed in two positions stays one shared
                // object in the copies, just as remote marshalling would deliver it.
                final Object[] args = Util.copyObjects(new Object[] { xRateRequest, pRateRequest,
                        compressedXRateRequest, compressedPRateRequest, memberDescRequest,
                        memberDescResponse, memberNameRequest, memberNameResponse,
                        memberPropertyRequest, memberPropertyResponse }, this._orb());
                // The servant is cast to the business interface and given the copies by position:
                // args[0] is the copy of xRateRequest and args[9] the copy of
                // memberPropertyResponse. The array above and this call must list the parameters
                // in the same order.
                final Object _localservant = _so.servant;
                ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant)
                        .bogus((XRateRequest) args[0], (PRateRequest) args[1], (CompressedXRateRequest) args[2],
                                (CompressedPRateRequest) args[3], (MemberDescRequest) args[4],
                                (MemberDescResponse) args[5], (MemberNameRequest) args[6],
                                (MemberNameResponse) args[7], (MemberPropertyRequest) args[8],
                                (MemberPropertyResponse) args[9]);
                return;
            } catch (Throwable _ex) {
                // Anything the servant throws, including runtime exceptions and errors, is copied
                // first so the caller never holds the servant's own instance. Util.wrapException
                // then turns it into the exception a remote caller would receive.
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                // Releases the servant obtained by _servant_preinvoke on both normal and
                // exceptional exit, including the exception path above.
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Views an argument as Serializable for write_value. Every Java array implements Serializable,
     * so the cast succeeds for any array, and a null passes through unchanged. The parameter is
     * Object so that primitive arrays such as int[] can be passed in the same way as object
     * arrays.
     */
    private Serializable castArray(final Object o) {
        return (Serializable) o;
    }

    /**
     * Resolves a marshalling class by its JVM binary name with Class.forName, which uses this
     * class's loader. A missing class becomes NoClassDefFoundError, an unchecked error, so the
     * caching expressions in every method can call this without a try block.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends an array of child writeback records and the security context, and reads back an int[].
     * The whole array travels as one value with the class [L…ChildWritebackDTO;, so the server
     * receives the array intact, or null if null was passed.
     */
    @Override
    public int[] executeBatchChildWriteback(final ChildWritebackDTO[] writebacks, final SecurityContext sc)
            throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        // The operation name string is what the server dispatches on, so it must
                        // match the remote method name exactly.
                        final OutputStream _out = (OutputStream) _request("executeBatchChildWriteback", true);
                        _out.write_value(this.castArray(writebacks),
                                (childWritebackDtoArrayClass != null ? childWritebackDtoArrayClass
                                        : (childWritebackDtoArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;"))));
                        // The security context is written after all payload values in every
                        // operation that takes one. On the server it is read last for the same
                        // reason.
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        // _invoke sends the request and blocks until the reply arrives. The
                        // returned stream is cast to the CORBA 2.3 type because read_value with a
                        // Class exists only there.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        // The result is read as a value of the int[] class, and the cast matches
                        // that class. The return happens inside the try, so the finally block
                        // releases the reply only after this read has completed.
                        return (int[]) _in.read_value(
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("executeBatchChildWriteback",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // The record array and the context are copied together. Changes the servant makes
                // to the records do not reach the caller's array, and a context object referenced
                // from a record stays the same object as args[1].
                final Object[] args = Util.copyObjects(new Object[] { writebacks, sc }, this._orb());
                final Object _localservant = _so.servant;
                // The int[] result is copied as well, so caller and servant never share the
                // returned array.
                return (int[]) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant)
                        .executeBatchChildWriteback((ChildWritebackDTO[]) args[0], (SecurityContext) args[1]),
                        this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends the writeback array, an int mode and the security context in that order, and returns
     * the server's int result. The mode is a primitive, written inline between the two value-type
     * parameters.
     */
    @Override
    public int executeBatchWriteback(final WritebackDTO[] writebacks, final int mode, final SecurityContext sc)
            throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("executeBatchWriteback", true);
                        _out.write_value(this.castArray(writebacks), (writebackDtoArrayClass != null ? writebackDtoArrayClass
                                : (writebackDtoArrayClass = _ExcelService_Stub
                                        .loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;"))));
                        // write_long encodes a CORBA long, which is 32 bits and matches a Java
                        // int. A mode of 2 goes out as that 32-bit integer between the array value
                        // and the context value.
                        _out.write_long(mode);
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        // The result is read as a 32-bit CORBA long. Being a primitive, it needs
                        // no copy on either path.
                        return _in.read_long();
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("executeBatchWriteback",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // Only the two object arguments are copied. mode is an int and already passed by
                // value, so args has length 2 and args[1] is the context, not the mode.
                final Object[] args = Util.copyObjects(new Object[] { writebacks, sc }, this._orb());
                final Object _localservant = _so.servant;
                return ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant)
                        .executeBatchWriteback((WritebackDTO[]) args[0], mode, (SecurityContext) args[1]);
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends ten scalar parameters, four int arrays, one more int and the security context,
     * strictly in declared order, and returns the server's int result. Doubles are written with
     * write_double and ints with write_long. Every array uses the same cached int[] class, so the
     * arrays cannot be told apart on the wire except by position.
     */
    @Override
    public int executeChildWriteback(final int parentMemberId, final int secondId, final int periodDate, final double firstValue,
            final double secondValue, final int option1, final int option2, final int option3, final int option4, final int option5,
            final int[] excludeListDimensions, final int[] parentMemberIds, final int[] memberIds, final int option6,
            final int[] changedMeasuresMemberId, final SecurityContext sc) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("executeChildWriteback", true);
                        // The server reads these positionally. The sequence of write_long and
                        // write_double calls must follow the parameter list exactly, or the later
                        // values, including the arrays, would be read at the wrong offsets.
                        _out.write_long(parentMemberId);
                        _out.write_long(secondId);
                        _out.write_long(periodDate);
                        // firstValue and secondValue are written as 64-bit CORBA doubles between
                        // periodDate and option1, matching their Java double type.
                        _out.write_double(firstValue);
                        _out.write_double(secondValue);
                        _out.write_long(option1);
                        _out.write_long(option2);
                        _out.write_long(option3);
                        _out.write_long(option4);
                        _out.write_long(option5);
                        // castArray lets each int[] go through write_value as a single value. A
                        // null array is sent as null and stays distinct from an empty array.
                        _out.write_value(this.castArray(excludeListDimensions),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value(this.castArray(parentMemberIds),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value(this.castArray(memberIds),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        // option6 sits on the wire between the memberIds array and
                        // changedMeasuresMemberId, matching its place in the signature.
                        _out.write_long(option6);
                        _out.write_value(this.castArray(changedMeasuresMemberId),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return _in.read_long();
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("executeChildWriteback",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // Only the five reference arguments are copied, so the indexes shift: args[0] is
                // excludeListDimensions, args[1] parentMemberIds, args[2] memberIds, args[3]
                // changedMeasuresMemberId and args[4] the context. The eleven scalar parameters go
                // to the servant unchanged.
                final Object[] args = Util.copyObjects(
                        new Object[] { excludeListDimensions, parentMemberIds, memberIds, changedMeasuresMemberId, sc },
                        this._orb());
                final Object _localservant = _so.servant;
                return ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).executeChildWriteback(parentMemberId,
                        secondId, periodDate, firstValue, secondValue, option1, option2, option3, option4, option5, (int[]) args[0],
                        (int[]) args[1], (int[]) args[2], option6, (int[]) args[3], (SecurityContext) args[4]);
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends a cube id, an array of axis definitions, query options, an int array and the security
     * context, and reads back a QueryResult value. The cube id is inlined as a CORBA long; every
     * other parameter is a value that may be null.
     */
    @Override
    public QueryResult executeCubeQuery(final int cubeId, final SingleDimAxis[] columnAxisDefinitions,
            final ExcelQueryOptions queryOptions, final int[] memberExpressions, final SecurityContext sc)
            throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("executeCubeQuery", true);
                        _out.write_long(cubeId);
                        // The axis definitions go as one array value with the SingleDimAxis array
                        // class rather than element by element.
                        _out.write_value(this.castArray(columnAxisDefinitions),
                                (singleDimAxisArrayClass != null ? singleDimAxisArrayClass
                                        : (singleDimAxisArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;"))));
                        _out.write_value((Serializable) queryOptions,
                                (excelQueryOptionsClass != null ? excelQueryOptionsClass
                                        : (excelQueryOptionsClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions"))));
                        _out.write_value(this.castArray(memberExpressions),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        // The QueryResult is read as a value of the given class. The reply stream
                        // is released in the finally block only after this read has completed.
                        return (QueryResult) _in
                                .read_value((queryResultClass != null ? queryResultClass
                                        : (queryResultClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.QueryResult"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("executeCubeQuery",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // Four object arguments are copied. cubeId is left out of the array, so args[0] is
                // the axis definitions, not the id.
                final Object[] args = Util.copyObjects(
                        new Object[] { columnAxisDefinitions, queryOptions, memberExpressions, sc }, this._orb());
                final Object _localservant = _so.servant;
                // The servant's QueryResult is copied through the ORB before it is returned, so
                // the caller gets its own instance as it would from a remote call.
                return (QueryResult) Util
                        .copyObject(((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).executeCubeQuery(
                                cubeId, (SingleDimAxis[]) args[0], (ExcelQueryOptions) args[1], (int[]) args[2],
                                (SecurityContext) args[3]), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends a query string, query options and the security context, and reads back a QueryResult.
     * The string is written as a value of java.lang.String rather than as a plain CORBA string,
     * which lets a null query be transmitted.
     */
    @Override
    public QueryResult executeQuery(final String query, final ExcelQueryOptions queryOptions, final SecurityContext sc)
            throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("executeQuery", true);
                        // The String class is cached in stringClass, which getLocaleIds shares for
                        // its three string parameters.
                        _out.write_value((Serializable) query,
                                (stringClass != null ? stringClass : (stringClass = _ExcelService_Stub.loadClass("java.lang.String"))));
                        _out.write_value((Serializable) queryOptions,
                                (excelQueryOptionsClass != null ? excelQueryOptionsClass
                                        : (excelQueryOptionsClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (QueryResult) _in
                                .read_value((queryResultClass != null ? queryResultClass
                                        : (queryResultClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.QueryResult"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("executeQuery",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // The query text is copied along with the options and context, and args keeps the
                // parameter order: query at 0, options at 1, context at 2.
                final Object[] args = Util.copyObjects(new Object[] { query, queryOptions, sc }, this._orb());
                final Object _localservant = _so.servant;
                // As with executeCubeQuery, the returned QueryResult is copied before the caller
                // sees it.
                return (QueryResult) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant)
                        .executeQuery((String) args[0], (ExcelQueryOptions) args[1], (SecurityContext) args[2]),
                        this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends one WritebackDTO value, the int mode and the security context, and returns an int. The
     * record is written with the single WritebackDTO class, not the array class
     * executeBatchWriteback uses, so the two operations are not interchangeable on the wire.
     */
    @Override
    public int executeWriteback(final WritebackDTO writeback, final int mode, final SecurityContext sc)
            throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("executeWriteback", true);
                        _out.write_value((Serializable) writeback,
                                (writebackDtoClass != null ? writebackDtoClass
                                        : (writebackDtoClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.query.WritebackDTO"))));
                        // mode travels in the same slot as in executeBatchWriteback: after the
                        // record value and before the context.
                        _out.write_long(mode);
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return _in.read_long();
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("executeWriteback",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // The record and the context are copied, and mode is passed directly, so args[1]
                // is the context.
                final Object[] args = Util.copyObjects(new Object[] { writeback, sc }, this._orb());
                final Object _localservant = _so.servant;
                // The servant returns a primitive int, so unlike the object-returning methods
                // nothing is copied on the way back.
                return ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).executeWriteback(
                        (WritebackDTO) args[0], mode, (SecurityContext) args[1]);
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an array of cell type requests and the security context, and returns a String[]. The
     * result is read with the class [Ljava.lang.String;, and the cast matches that class.
     */
    @Override
    public String[] getCellTypes(final CellTypeRequest[] cellTypeRequests, final SecurityContext sc) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getCellTypes", true);
                        // The request array uses its own cached array class,
                        // cellTypeRequestArrayClass, loaded under the [L…CellTypeRequest; binary
                        // name.
                        _out.write_value(this.castArray(cellTypeRequests),
                                (cellTypeRequestArrayClass != null ? cellTypeRequestArrayClass
                                        : (cellTypeRequestArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.soap.CellTypeRequest;"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (String[]) _in
                                .read_value((stringArrayClass != null ? stringArrayClass
                                        : (stringArrayClass = _ExcelService_Stub.loadClass("[Ljava.lang.String;"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getCellTypes",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // Request array and context are copied together before the servant sees them,
                // preserving any sharing between the two.
                final Object[] args = Util.copyObjects(new Object[] { cellTypeRequests, sc }, this._orb());
                final Object _localservant = _so.servant;
                // The String[] result is copied, so the caller can modify its array without
                // affecting data the servant still holds.
                return (String[]) Util
                        .copyObject(((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getCellTypes(
                                (CellTypeRequest[]) args[0], (SecurityContext) args[1]), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads a long property of the remote object. Under the Java-to-IDL mapping this getter
     * becomes an IDL attribute. Its operation name is therefore _get_ plus the property name with
     * its first letter lowered, here _get_currentDateTime.
     */
    @Override
    public long getCurrentDateTime() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        // With no parameters, the request is sent as soon as it is created, and
                        // _invoke returns the reply positioned at the result.
                        _in = this._invoke(this._request("_get_currentDateTime", true));
                        // read_longlong reads a CORBA long long, the 64-bit type matching Java
                        // long. Reading it with read_long would take only 32 of the 64 bits.
                        return _in.read_longlong();
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            // The local preinvoke uses the same _get_ operation name as the remote request.
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("_get_currentDateTime",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // With no arguments to copy and a primitive result, the local path calls the
                // servant and returns its value as is.
                final Object _localservant = _so.servant;
                return ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getCurrentDateTime();
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an array of dimension member id requests and the security context, and reads back the
     * matching response array. Both arrays travel as whole values under their own array classes,
     * so a null array and an empty one stay distinct.
     */
    @Override
    public DimensionMemberIdResponse[] getDimensionMemberIds(final DimensionMemberIdRequest[] dimensionMemberRequests,
            final SecurityContext sc) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getDimensionMemberIds", true);
                        // The request array goes through castArray and the
                        // DimensionMemberIdRequest array class. The response uses a separate
                        // cached field, so each class is loaded independently on first use.
                        _out.write_value(this.castArray(dimensionMemberRequests),
                                (dimensionMemberIdRequestArrayClass != null ? dimensionMemberIdRequestArrayClass
                                        : (dimensionMemberIdRequestArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (DimensionMemberIdResponse[]) _in
                                .read_value((dimensionMemberIdResponseArrayClass != null ? dimensionMemberIdResponseArrayClass
                                        : (dimensionMemberIdResponseArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getDimensionMemberIds",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                final Object[] args = Util.copyObjects(new Object[] { dimensionMemberRequests, sc }, this._orb());
                final Object _localservant = _so.servant;
                // The response array is copied before it is returned, so elements the servant may
                // keep are not handed to the caller.
                return (DimensionMemberIdResponse[]) Util.copyObject(
                        ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getDimensionMemberIds(
                                (DimensionMemberIdRequest[]) args[0], (SecurityContext) args[1]), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Fetches the home interface of this bean object. The result is an object reference rather
     * than a value, so it is read with read_Object and the EJBHome class, which produces a stub
     * for the home. The local path asks for an EJBObject servant, because this operation belongs
     * to the EJBObject contract rather than to the business interface.
     */
    @Override
    public EJBHome getEJBHome() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        _in = this._invoke(this._request("_get_EJBHome", true));
                        return (EJBHome) _in.read_Object(
                                (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = _ExcelService_Stub.loadClass("javax.ejb.EJBHome"))));
                    } catch (ApplicationException applicationException) {
                        // Here _in is the plain portable InputStream, so no cast is needed before
                        // reading the exception ID.
                        _in = applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            // ejbObjectClass is the expected servant type here, unlike the business methods, which
            // pass excelServiceClass.
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("_get_EJBHome",
                    (ejbObjectClass != null ? ejbObjectClass
                            : (ejbObjectClass = _ExcelService_Stub.loadClass("javax.ejb.EJBObject"))));
            if (_so == null) {
                continue;
            }
            try {
                final Object _localservant = _so.servant;
                // The servant's home passes through copyObject, which handles a remote object the
                // way RMI-IIOP defines for results, before it is returned.
                return (EJBHome) Util.copyObject(((EJBObject) _localservant).getEJBHome(), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends a cube id, three int arrays and the security context, and returns a FormulaDetails
     * value. All three arrays share the cached int[] class, so memberIds, otherMemberIds and
     * cellNumber must keep this order on both sides; nothing else distinguishes them.
     */
    @Override
    public FormulaDetails getFormulaDetails(final int cubeId, final int[] memberIds, final int[] otherMemberIds, final int[] cellNumber,
            final SecurityContext sc) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getFormulaDetails", true);
                        _out.write_long(cubeId);
                        _out.write_value(this.castArray(memberIds),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value(this.castArray(otherMemberIds),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value(this.castArray(cellNumber),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (FormulaDetails) _in
                                .read_value((formulaDetailsClass != null ? formulaDetailsClass
                                        : (formulaDetailsClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.FormulaDetails"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getFormulaDetails",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // The three arrays are copied together. If a caller passes the same int[] for two
                // parameters, the servant also sees one shared array, as a remote call would
                // deliver it.
                final Object[] args = Util.copyObjects(new Object[] { memberIds, otherMemberIds, cellNumber, sc }, this._orb());
                final Object _localservant = _so.servant;
                // cubeId goes straight to the servant, and the arrays come from args[0] to args[2]
                // in parameter order. The FormulaDetails result is copied before it is returned.
                return (FormulaDetails) Util
                        .copyObject(((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getFormulaDetails(
                                cubeId, (int[]) args[0], (int[]) args[1], (int[]) args[2], (SecurityContext) args[3]),
                                this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the bean's Handle. Handle is serializable rather than remote, so it is treated as an
     * abstract interface. The reply is therefore read with read_abstract_interface, which accepts
     * either a value or an object reference.
     */
    @Override
    public Handle getHandle() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        // The getter is sent as the attribute read _get_handle, lower-cased from
                        // the getter name like the other _get_ operations.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_handle", true));
                        return (Handle) _in
                                .read_abstract_interface((handleClass != null ? handleClass
                                        : (handleClass = _ExcelService_Stub.loadClass("javax.ejb.Handle"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("_get_handle",
                    (ejbObjectClass != null ? ejbObjectClass
                            : (ejbObjectClass = _ExcelService_Stub.loadClass("javax.ejb.EJBObject"))));
            if (_so == null) {
                continue;
            }
            try {
                final Object _localservant = _so.servant;
                // The servant's handle is copied so the caller holds its own instance.
                return (Handle) Util.copyObject(((EJBObject) _localservant).getHandle(), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends hierarchy member property requests, an int array of locale ids and the security
     * context, and returns the response array, read with its own array class. The locale array
     * uses the same int[] class as every other int array here.
     */
    @Override
    public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(
            final HierarchyMemberPropertyRequest[] hierarchyMemberPropertyRequests, final int[] localeIds,
            final SecurityContext sc) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getHierarchyMemberProperties", true);
                        _out.write_value(this.castArray(hierarchyMemberPropertyRequests),
                                (hierarchyMemberPropertyRequestArrayClass != null ? hierarchyMemberPropertyRequestArrayClass
                                        : (hierarchyMemberPropertyRequestArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;"))));
                        _out.write_value(this.castArray(localeIds),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        // The response array class is loaded under the
                        // [L…HierarchyMemberPropertyResponse; binary name and cached for later
                        // calls.
                        return (HierarchyMemberPropertyResponse[]) _in
                                .read_value((hierarchyMemberPropertyResponseArrayClass != null
                                        ? hierarchyMemberPropertyResponseArrayClass
                                        : (hierarchyMemberPropertyResponseArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getHierarchyMemberProperties",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // args keeps the parameter order: requests at 0, locale ids at 1, context at 2.
                final Object[] args = Util.copyObjects(new Object[] { hierarchyMemberPropertyRequests, localeIds, sc },
                        this._orb());
                final Object _localservant = _so.servant;
                return (HierarchyMemberPropertyResponse[]) Util
                        .copyObject(((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant)
                                .getHierarchyMemberProperties((HierarchyMemberPropertyRequest[]) args[0], (int[]) args[1],
                                        (SecurityContext) args[2]),
                                this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Has the same wire shape as getHierarchyMemberProperties: requests, then locale ids, then
     * context. It uses the property value request and response classes and its own operation name,
     * which is what the server dispatches on.
     */
    @Override
    public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(
            final HierarchyMemberPropertyValueRequest[] hierarchyMemberPropertyValueRequests, final int[] localeIds,
            final SecurityContext sc) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getHierarchyMemberPropertyValues", true);
                        _out.write_value(this.castArray(hierarchyMemberPropertyValueRequests),
                                (hierarchyMemberPropertyValueRequestArrayClass != null ? hierarchyMemberPropertyValueRequestArrayClass
                                        : (hierarchyMemberPropertyValueRequestArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;"))));
                        _out.write_value(this.castArray(localeIds),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (HierarchyMemberPropertyValueResponse[]) _in
                                .read_value((hierarchyMemberPropertyValueResponseArrayClass != null
                                        ? hierarchyMemberPropertyValueResponseArrayClass
                                        : (hierarchyMemberPropertyValueResponseArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getHierarchyMemberPropertyValues",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // The requests, the locale ids and the context are copied in one call, so none of
                // the servant's changes reach the caller's arrays.
                final Object[] args = Util.copyObjects(new Object[] { hierarchyMemberPropertyValueRequests, localeIds, sc },
                        this._orb());
                final Object _localservant = _so.servant;
                return (HierarchyMemberPropertyValueResponse[]) Util
                        .copyObject(((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant)
                                .getHierarchyMemberPropertyValues((HierarchyMemberPropertyValueRequest[]) args[0],
                                        (int[]) args[1], (SecurityContext) args[2]),
                                this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends three strings and the security context, and returns an int[]. Each string is written
     * as a String value with the same cached class, so language, country and variant must stay in
     * this order for the server to tell them apart.
     */
    @Override
    public int[] getLocaleIds(final String language, final String country, final String variant, final SecurityContext sc)
            throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getLocaleIds", true);
                        _out.write_value((Serializable) language,
                                (stringClass != null ? stringClass : (stringClass = _ExcelService_Stub.loadClass("java.lang.String"))));
                        _out.write_value((Serializable) country,
                                (stringClass != null ? stringClass : (stringClass = _ExcelService_Stub.loadClass("java.lang.String"))));
                        _out.write_value((Serializable) variant,
                                (stringClass != null ? stringClass : (stringClass = _ExcelService_Stub.loadClass("java.lang.String"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (int[]) _in
                                .read_value((intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getLocaleIds",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // All three strings and the context are copied together; args[0] to args[2] map
                // back to language, country and variant.
                final Object[] args = Util.copyObjects(new Object[] { language, country, variant, sc }, this._orb());
                final Object _localservant = _so.servant;
                // The int[] from the servant is copied before it is returned, so caller and
                // servant hold separate arrays.
                return (int[]) Util
                        .copyObject(((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getLocaleIds(
                                (String) args[0], (String) args[1], (String) args[2], (SecurityContext) args[3]),
                                this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends a single member info request value, the locale id array and the security context, and
     * reads back one MemberInfoResponse value rather than an array.
     */
    @Override
    public MemberInfoResponse getMemberInfo(final MemberInfoRequest memberInfo, final int[] localeIds, final SecurityContext sc)
            throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getMemberInfo", true);
                        // The request is written with the single MemberInfoRequest class, not an
                        // array class, matching the one-element signature.
                        _out.write_value((Serializable) memberInfo,
                                (memberInfoRequestClass != null ? memberInfoRequestClass
                                        : (memberInfoRequestClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest"))));
                        _out.write_value(this.castArray(localeIds),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (MemberInfoResponse) _in
                                .read_value((memberInfoResponseClass != null ? memberInfoResponseClass
                                        : (memberInfoResponseClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getMemberInfo",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                final Object[] args = Util.copyObjects(new Object[] { memberInfo, localeIds, sc }, this._orb());
                final Object _localservant = _so.servant;
                // The single response object is copied before it is returned, like the array
                // results of the other lookups.
                return (MemberInfoResponse) Util
                        .copyObject(((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getMemberInfo(
                                (MemberInfoRequest) args[0], (int[]) args[1], (SecurityContext) args[2]), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the bean's primary key attribute. Its declared type is Object, which the Java-to-IDL
     * mapping sends as a CORBA any. The reply is therefore read with Util.readAny rather than
     * read_value with a fixed class.
     */
    @Override
    public Object getPrimaryKey() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        _in = this._invoke(this._request("_get_primaryKey", true));
                        return Util.readAny((org.omg.CORBA.portable.InputStream) _in);
                    } catch (ApplicationException applicationException) {
                        _in = applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("_get_primaryKey",
                    (ejbObjectClass != null ? ejbObjectClass
                            : (ejbObjectClass = _ExcelService_Stub.loadClass("javax.ejb.EJBObject"))));
            if (_so == null) {
                continue;
            }
            try {
                final Object _localservant = _so.servant;
                // The key is copied so the caller cannot alter the servant's instance.
                return Util.copyObject(((EJBObject) _localservant).getPrimaryKey(), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends a String[] of names and the security context, and returns an array of property
     * details. The names travel as one value under the [Ljava.lang.String; class, so a null array
     * and an empty array arrive as different values.
     */
    @Override
    public PropertyDetails[] getPropertyDetails(final String[] names, final SecurityContext sc) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getPropertyDetails", true);
                        _out.write_value(this.castArray(names),
                                (stringArrayClass != null ? stringArrayClass : (stringArrayClass = _ExcelService_Stub.loadClass("[Ljava.lang.String;"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (PropertyDetails[]) _in
                                .read_value((propertyDetailsArrayClass != null ? propertyDetailsArrayClass
                                        : (propertyDetailsArrayClass = _ExcelService_Stub
                                                .loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.PropertyDetails;"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getPropertyDetails",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // The names array and the context are copied, so the servant's changes to the
                // names stay on its side.
                final Object[] args = Util.copyObjects(new Object[] { names, sc }, this._orb());
                final Object _localservant = _so.servant;
                return (PropertyDetails[]) Util.copyObject(
                        ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getPropertyDetails(
                                (String[]) args[0], (SecurityContext) args[1]), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Takes the same input as getPropertyDetails, a String[] and the security context, but reads
     * back an int[] with the shared int array class.
     */
    @Override
    public int[] getPropertyIds(final String[] propertiesNames, final SecurityContext sc) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getPropertyIds", true);
                        _out.write_value(this.castArray(propertiesNames),
                                (stringArrayClass != null ? stringArrayClass : (stringArrayClass = _ExcelService_Stub.loadClass("[Ljava.lang.String;"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (int[]) _in
                                .read_value((intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getPropertyIds",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                final Object[] args = Util.copyObjects(new Object[] { propertiesNames, sc }, this._orb());
                final Object _localservant = _so.servant;
                // The returned int[] is copied before it reaches the caller.
                return (int[]) Util.copyObject(
                        ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getPropertyIds(
                                (String[]) args[0], (SecurityContext) args[1]), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an array of rate requests and the security context, and reads back a rate response
     * array. getRatesCompressed returns the same response class, so the two differ on the wire
     * only in operation name and request array class.
     */
    @Override
    public RateResponse[] getRates(final RateRequest[] rateRequests, final SecurityContext sc) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getRates", true);
                        _out.write_value(this.castArray(rateRequests),
                                (rateRequestArrayClass != null ? rateRequestArrayClass
                                        : (rateRequestArrayClass = _ExcelService_Stub
                                                .loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.RateRequest;"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        // rateResponseArrayClass is shared with getRatesCompressed, so whichever
                        // method runs first loads it.
                        return (RateResponse[]) _in
                                .read_value((rateResponseArrayClass != null ? rateResponseArrayClass
                                        : (rateResponseArrayClass = _ExcelService_Stub
                                                .loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.RateResponse;"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getRates",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                final Object[] args = Util.copyObjects(new Object[] { rateRequests, sc }, this._orb());
                final Object _localservant = _so.servant;
                return (RateResponse[]) Util.copyObject(
                        ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getRates(
                                (RateRequest[]) args[0], (SecurityContext) args[1]), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same shape as getRates, but the request array is CompressedRateRequest[], written with its
     * own cached array class. The reply is still a RateResponse array.
     */
    @Override
    public RateResponse[] getRatesCompressed(final CompressedRateRequest[] rateRequests, final SecurityContext sc)
            throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getRatesCompressed", true);
                        _out.write_value(this.castArray(rateRequests),
                                (compressedRateRequestArrayClass != null ? compressedRateRequestArrayClass
                                        : (compressedRateRequestArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (RateResponse[]) _in
                                .read_value((rateResponseArrayClass != null ? rateResponseArrayClass
                                        : (rateResponseArrayClass = _ExcelService_Stub
                                                .loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.RateResponse;"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getRatesCompressed",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                final Object[] args = Util.copyObjects(new Object[] { rateRequests, sc }, this._orb());
                final Object _localservant = _so.servant;
                // The servant's response array is copied so the caller gets its own array and
                // elements.
                return (RateResponse[]) Util.copyObject(
                        ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getRatesCompressed(
                                (CompressedRateRequest[]) args[0], (SecurityContext) args[1]), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends an array of VCubeDetailRequest, the locale ids and the security context, and reads
     * back a VCubeResponse array. The order of parameters matches getHierarchyMemberProperties:
     * requests, locales, context.
     */
    @Override
    public VCubeResponse[] getVCubeDetails(final VCubeDetailRequest[] vCubeDetailRequests, final int[] localeIds,
            final SecurityContext sc) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream) _request("getVCubeDetails", true);
                        _out.write_value(this.castArray(vCubeDetailRequests),
                                (vCubeDetailRequestArrayClass != null ? vCubeDetailRequestArrayClass
                                        : (vCubeDetailRequestArrayClass = _ExcelService_Stub.loadClass(
                                                "[Lcom.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;"))));
                        _out.write_value(this.castArray(localeIds),
                                (intArrayClass != null ? intArrayClass : (intArrayClass = _ExcelService_Stub.loadClass("[I"))));
                        _out.write_value((Serializable) sc,
                                (securityContextClass != null ? securityContextClass
                                        : (securityContextClass = _ExcelService_Stub
                                                .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(
                                (org.omg.CORBA.portable.OutputStream) _out);
                        return (VCubeResponse[]) _in
                                .read_value((vCubeResponseArrayClass != null ? vCubeResponseArrayClass
                                        : (vCubeResponseArrayClass = _ExcelService_Stub
                                                .loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeResponse;"))));
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getVCubeDetails",
                    (excelServiceClass != null ? excelServiceClass
                            : (excelServiceClass = _ExcelService_Stub
                                    .loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService"))));
            if (_so == null) {
                continue;
            }
            try {
                // Copies are made in parameter order, so args[1] is the locale array and args[2]
                // the context.
                final Object[] args = Util.copyObjects(new Object[] { vCubeDetailRequests, localeIds, sc }, this._orb());
                final Object _localservant = _so.servant;
                return (VCubeResponse[]) Util.copyObject(
                        ((com.ralnoro.solutions.odcs.client.services.ExcelService) _localservant).getVCubeDetails(
                                (VCubeDetailRequest[]) args[0], (int[]) args[1], (SecurityContext) args[2]), this._orb());
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Asks whether another bean object refers to the same bean. The argument is remote, so it is
     * written as an object reference with Util.writeRemoteObject rather than as a value. The
     * answer is read back as a CORBA boolean.
     */
    @Override
    public boolean isIdentical(final EJBObject ejbObject) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        // The plain portable OutputStream is enough here, because
                        // writeRemoteObject needs no CORBA 2.3 value support.
                        final org.omg.CORBA.portable.OutputStream _out = this._request("isIdentical", true);
                        Util.writeRemoteObject(_out, (Object) ejbObject);
                        _in = this._invoke(_out);
                        return _in.read_boolean();
                    } catch (ApplicationException applicationException) {
                        _in = applicationException.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("isIdentical",
                    (ejbObjectClass != null ? ejbObjectClass
                            : (ejbObjectClass = _ExcelService_Stub.loadClass("javax.ejb.EJBObject"))));
            if (_so == null) {
                continue;
            }
            try {
                // Only the argument passes through copyObject; the boolean result is a primitive
                // and needs no copy.
                final Object _arg0 = Util.copyObject(ejbObject, this._orb());
                final Object _localservant = _so.servant;
                return ((EJBObject) _localservant).isIdentical((EJBObject) _arg0);
            } catch (Throwable _ex) {
                throw Util.wrapException((Throwable) Util.copyObject(_ex, this._orb()));
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Removes the bean. It is the only operation here that declares an exception besides
     * RemoteException. Its remote path therefore compares the user exception's repository ID and,
     * when it is the RemoveException ID, unmarshals and rethrows that exception. Any other ID
     * still becomes UnexpectedException.
     */
    @Override
    public void remove() throws RemoteException, RemoveException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        // The reply carries no data, so the returned stream is neither stored nor
                        // read.
                        this._invoke(this._request("remove", true));
                        return;
                    } catch (ApplicationException applicationException) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                        String id = _in.read_string();
                        // The ID is compared exactly. Only this ID is turned back into a
                        // RemoveException, read as a value of that class from the rest of the
                        // reply stream.
                        if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (RemoveException) _in.read_value(
                                    (removeExceptionClass != null ? removeExceptionClass
                                            : (removeExceptionClass = _ExcelService_Stub
                                                    .loadClass("javax.ejb.RemoveException"))));
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply((InputStream) _in);
                }
            }
            final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("remove",
                    (ejbObjectClass != null ? ejbObjectClass
                            : (ejbObjectClass = _ExcelService_Stub.loadClass("javax.ejb.EJBObject"))));
            if (_so == null) {
                continue;
            }
            try {
                final Object _localservant = _so.servant;
                ((EJBObject) _localservant).remove();
                return;
            } catch (Throwable _ex) {
                // The copy is made before the type test. A RemoveException therefore reaches the
                // caller directly as declared, while any other throwable is converted by
                // wrapException.
                final Throwable copy = (Throwable) Util.copyObject(_ex, this._orb());
                if (copy instanceof RemoveException) {
                    throw (RemoveException) copy;
                }
                throw Util.wrapException(copy);
            } finally {
                // Releases the local servant whether remove returned normally or threw.
                this._servant_postinvoke(_so);
            }
        }
    }
}
