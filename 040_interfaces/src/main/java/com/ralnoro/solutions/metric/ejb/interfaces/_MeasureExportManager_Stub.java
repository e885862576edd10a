/*
 * Client-side proxy for a remote MeasureExportManager bean reached over RMI-IIOP, covering both
 * its export and measure-lookup calls and the EJBObject calls. Every method runs the same loop.
 * When Util.isLocal says the target lives in this ORB, it gets the servant from
 * _servant_preinvoke, copies the reference arguments and calls the servant directly. Otherwise it
 * writes the arguments in declared order onto a request stream, sends it with _invoke and reads
 * the reply. A RemarshalException or a null ServantObject sends control round the loop again,
 * where the local-or-remote choice is made afresh, and the Class objects needed for marshalling
 * are kept in static fields shared by all methods and instances.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies through its ORB delegate the _request, _invoke,
 * _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb calls that every method below
 * relies on.
 */
public class _MeasureExportManager_Stub extends Stub implements MeasureExportManager {
    /**
     * Each of these static fields caches one Class used as a marshalling or servant type. It
     * starts null and is filled on first use by the pattern field != null ? field : (field =
     * loadClass(name)), so after the first call the name lookup is skipped; if two threads fill a
     * field at the same time, each just stores its own lookup result.
     */
    static Class removeExceptionClass;
    static Class handleClass;
    static Class securityContextClass;
    static Class metricDtoArrayClass;
    static Class measureDtoClass;
    /**
     * Holds int[], loaded by the descriptor name "[I"; every int[] parameter in the document
     * shares this one entry.
     */
    static Class intArrayClass;
    static Class soapLocatorClass;
    static Class metricDtoClass;
    static Class stringArrayClass;
    static Class singleDimAxisArrayClass;
    static Class stringClass;
    /**
     * Passed to _servant_preinvoke for the getEJBHome, getHandle, getPrimaryKey, isIdentical and
     * remove calls, which EJBObject declares.
     */
    static Class ejbObjectClass;
    /**
     * Passed to _servant_preinvoke for the business calls, so the local servant is checked against
     * MeasureExportManager before it is cast.
     */
    static Class measureExportManagerClass;
    static Class ejbHomeClass;

    /**
     * Leaves the stub without a delegate; one must be attached, for example when the ORB connects
     * or narrows a reference, before any _request or _servant_preinvoke call can work.
     */
    public _MeasureExportManager_Stub() {
    }

    /**
     * Returns the repository ids this stub stands for, which the ORB uses for type checks such as
     * narrowing; the shared static array is handed out as is, so callers must not change its
     * entries.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Casting an array to Serializable picks the write_value(Serializable, Class) overload of the
     * output stream; Java arrays always implement Serializable, so the cast cannot fail, and a
     * null array stays null.
     */
    private Serializable asSerializable(Object o) {
        return (Serializable) o;
    }

    /**
     * Looks the class up with Class.forName, so it resolves through the loader that loaded this
     * stub.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // A missing class becomes NoClassDefFoundError, an Error that the SystemException
            // handlers below do not catch, so it leaves the calling method directly instead of
            // turning into a RemoteException.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Calls the remote "export" operation with four arguments and returns its String result; the
     * write order ctx, measureDTO, dtos, smdLocator must match the order in which the receiving
     * side reads them.
     */
    public String export(com.ralnoro.svcs.authentication.client.SecurityContext ctx, com.ralnoro.solutions.metric.dto.MeasureDTO measureDTO, com.ralnoro.solutions.metric.dto.MetricDTO[] dtos, com.ralnoro.solutions.odcs.client.model.SOAPLocator smdLocator) throws java.rmi.RemoteException {
        // The loop only serves retries: each pass returns, throws, or ends after a
        // RemarshalException or a null servant, and then starts a fresh attempt.
        while (true) {
            // isLocal is asked again on every pass, so a retry may take the other path if the
            // target has moved into or out of this ORB.
            if (!Util.isLocal(this)) {
                // Stays null unless a reply or an exception reply arrives, and the finally block
                // releases whichever stream was obtained.
                InputStream in = null;
                try {
                    try {
                        // The true flag asks for a reply; the cast to the CORBA_2_3 OutputStream
                        // is needed because only that type offers write_value with a Class
                        // argument.
                        OutputStream out = (OutputStream) this._request("export", true);
                        // Each argument is written as a value with its declared parameter class,
                        // so a null argument goes across as a null value.
                        out.write_value(ctx, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        out.write_value(measureDTO, (measureDtoClass != null) ? measureDtoClass : (measureDtoClass = loadClass("com.ralnoro.solutions.metric.dto.MeasureDTO")));
                        // The MetricDTO array class is loaded by its JVM array name, the "[L...;"
                        // form that Class.forName accepts for object arrays.
                        out.write_value(asSerializable(dtos), (metricDtoArrayClass != null) ? metricDtoArrayClass : (metricDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.metric.dto.MetricDTO;")));
                        out.write_value(smdLocator, (soapLocatorClass != null) ? soapLocatorClass : (soapLocatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.SOAPLocator")));
                        in = (InputStream) _invoke(out);
                        // read_value with the String class decodes the reply, and the cast gives
                        // the declared return type.
                        return (String) in.read_value((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        // An ApplicationException means the server raised a user exception, and
                        // its reply stream starts with that exception's repository id; export
                        // declares none besides RemoteException, so every id ends as an
                        // UnexpectedException naming it.
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    // mapSystemException converts the CORBA system exception into a
                    // RemoteException subclass, which is thrown so callers see only the exception
                    // types the interface declares.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Runs after every attempt, including failed ones and those about to be
                    // retried, so each reply stream goes back to the ORB before the loop starts
                    // another request.
                    _releaseReply(in);
                }
            } else {
                // Local path: the servant for "export" is fetched and checked against
                // MeasureExportManager; a null result means a direct call is not possible now, so
                // the loop continues and decides again between local and remote.
                ServantObject so = _servant_preinvoke("export", (measureExportManagerClass != null) ? measureExportManagerClass : (measureExportManagerClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager")));
                if (so == null) {
                    continue;
                }
                try {
                    // All reference arguments are copied in one copyObjects call, which keeps
                    // sharing across parameters: if two arguments pointed to the same object, both
                    // copies point to one new object, as after a real remote call.
                    Object arguments[] = Util.copyObjects(new Object[] { ctx, measureDTO, dtos, smdLocator }, _orb());
                    // The copies replace the parameters, so the servant never works on the
                    // caller's objects; a servant that edits the dtos array changes only the copy,
                    // just as a remote server would only ever hold a decoded copy.
                    ctx = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[0];
                    measureDTO = (com.ralnoro.solutions.metric.dto.MeasureDTO) arguments[1];
                    dtos = (com.ralnoro.solutions.metric.dto.MetricDTO[]) arguments[2];
                    smdLocator = (com.ralnoro.solutions.odcs.client.model.SOAPLocator) arguments[3];
                    // The String result is returned without a copy, while the String[] results of
                    // the lookup methods further down are copied.
                    return ((MeasureExportManager)so.servant).export(ctx, measureDTO, dtos, smdLocator);
                } catch (Throwable ex) {
                    // The thrown exception is copied as well, so it carries no reference into
                    // servant-side state, and wrapException turns it into the exception a caller
                    // would see from a remote call.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Every non-null _servant_preinvoke must be paired with _servant_postinvoke,
                    // so it sits in finally and runs whether the servant returns or throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Same call pattern as export with six arguments; the two int[] parameters rMIds and kPIIds
     * are written with the one cached int[] class, and the result is a String.
     */
    public String exportToSingleMetricTable(com.ralnoro.svcs.authentication.client.SecurityContext ctx, com.ralnoro.solutions.metric.dto.MeasureDTO mDTO, int[] rMIds, int[] kPIIds, com.ralnoro.solutions.metric.dto.MetricDTO[] dtos, com.ralnoro.solutions.odcs.client.model.SOAPLocator smdLocator) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("exportToSingleMetricTable", true);
                        out.write_value(ctx, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        out.write_value(mDTO, (measureDtoClass != null) ? measureDtoClass : (measureDtoClass = loadClass("com.ralnoro.solutions.metric.dto.MeasureDTO")));
                        // Each int array is written as a value rather than a raw sequence, so a
                        // null array arrives as null and not as an empty array.
                        out.write_value(asSerializable(rMIds), (intArrayClass != null) ? intArrayClass : (intArrayClass = loadClass("[I")));
                        out.write_value(asSerializable(kPIIds), (intArrayClass != null) ? intArrayClass : (intArrayClass = loadClass("[I")));
                        out.write_value(asSerializable(dtos), (metricDtoArrayClass != null) ? metricDtoArrayClass : (metricDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.metric.dto.MetricDTO;")));
                        out.write_value(smdLocator, (soapLocatorClass != null) ? soapLocatorClass : (soapLocatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.SOAPLocator")));
                        in = (InputStream) _invoke(out);
                        // The String reply is read exactly as in export; the reply carries nothing
                        // besides the result.
                        return (String) in.read_value((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        // No user exceptions are declared here either, so any exception id becomes
                        // an UnexpectedException.
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    // System exceptions such as communication failures leave this method only as
                    // RemoteException subclasses.
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path for "exportToSingleMetricTable", using the same retry-on-null rule as
                // export.
                ServantObject so = _servant_preinvoke("exportToSingleMetricTable", (measureExportManagerClass != null) ? measureExportManagerClass : (measureExportManagerClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager")));
                if (so == null) {
                    continue;
                }
                try {
                    // Six references are copied together; if rMIds and kPIIds were the same array,
                    // the servant would receive one copied array in both positions, keeping that
                    // aliasing.
                    Object arguments[] = Util.copyObjects(new Object[] { ctx, mDTO, rMIds, kPIIds, dtos, smdLocator }, _orb());
                    ctx = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[0];
                    mDTO = (com.ralnoro.solutions.metric.dto.MeasureDTO) arguments[1];
                    rMIds = (int[]) arguments[2];
                    kPIIds = (int[]) arguments[3];
                    dtos = (com.ralnoro.solutions.metric.dto.MetricDTO[]) arguments[4];
                    smdLocator = (com.ralnoro.solutions.odcs.client.model.SOAPLocator) arguments[5];
                    // Copies at indices 0 through 5 were put back into the parameters in the order
                    // listed, which must match the positions in the copy array.
                    return ((MeasureExportManager)so.servant).exportToSingleMetricTable(ctx, mDTO, rMIds, kPIIds, dtos, smdLocator);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // The copied throwable is converted as in export before it leaves the stub.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Releases the servant acquired above on both normal and failing returns.
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends an XML string, a security context, an id, three string arrays and a double to
     * "exportWithCodes" and returns the String reply; the String parameters go through
     * write_value, so null strings can be sent.
     */
    public String exportWithCodes(String xml, com.ralnoro.svcs.authentication.client.SecurityContext ctx, String coordinateId, String[] measureCodes, String[] yearCodes, String[] palAnalysisPeriods, double period) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("exportWithCodes", true);
                        // The String class is cached in the same field later used to read the
                        // reply.
                        out.write_value(xml, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                        out.write_value(ctx, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        out.write_value(coordinateId, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                        // The three String[] parameters share the cached String-array class.
                        out.write_value(asSerializable(measureCodes), (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                        out.write_value(asSerializable(yearCodes), (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                        out.write_value(asSerializable(palAnalysisPeriods), (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                        // The primitive period is written directly after the values, in its
                        // parameter position, so the receiver reads it seventh.
                        out.write_double(period);
                        in = (InputStream) _invoke(out);
                        // The reply is one String value.
                        return (String) in.read_value((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        // Any user exception id is reported as UnexpectedException, as in the
                        // other export calls.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // The local call is checked against MeasureExportManager, like all business
                // methods.
                ServantObject so = _servant_preinvoke("exportWithCodes", (measureExportManagerClass != null) ? measureExportManagerClass : (measureExportManagerClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager")));
                if (so == null) {
                    continue;
                }
                try {
                    // period is left out of the copy array because a double is already passed by
                    // value; only the six reference arguments are copied.
                    Object arguments[] = Util.copyObjects(new Object[] { xml, ctx, coordinateId, measureCodes, yearCodes, palAnalysisPeriods }, _orb());
                    xml = (String) arguments[0];
                    ctx = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[1];
                    coordinateId = (String) arguments[2];
                    measureCodes = (String[]) arguments[3];
                    yearCodes = (String[]) arguments[4];
                    palAnalysisPeriods = (String[]) arguments[5];
                    // Calls the servant with the copied references and the original period.
                    return ((MeasureExportManager)so.servant).exportWithCodes(xml, ctx, coordinateId, measureCodes, yearCodes, palAnalysisPeriods, period);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // Exceptions from the servant reach the caller only in copied, wrapped form.
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Nine parameters mixing values and primitives; the wire order ctx, mDTO, defaultValuesDTO,
     * tabTag, rAxes, cAxes, restricted, rMIds, smdLocator must stay identical on both sides.
     */
    public String exportWithQuery(com.ralnoro.svcs.authentication.client.SecurityContext ctx, com.ralnoro.solutions.metric.dto.MeasureDTO mDTO, com.ralnoro.solutions.metric.dto.MetricDTO defaultValuesDTO, int tabTag, com.ralnoro.solutions.odcs.client.soap.SingleDimAxis[] rAxes, com.ralnoro.solutions.odcs.client.soap.SingleDimAxis[] cAxes, boolean restricted, int[] rMIds, com.ralnoro.solutions.odcs.client.model.SOAPLocator smdLocator) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("exportWithQuery", true);
                        out.write_value(ctx, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        out.write_value(mDTO, (measureDtoClass != null) ? measureDtoClass : (measureDtoClass = loadClass("com.ralnoro.solutions.metric.dto.MeasureDTO")));
                        // A single MetricDTO has its own cached class, separate from the MetricDTO
                        // array class used by export.
                        out.write_value(defaultValuesDTO, (metricDtoClass != null) ? metricDtoClass : (metricDtoClass = loadClass("com.ralnoro.solutions.metric.dto.MetricDTO")));
                        // write_long writes a CORBA long, which is 32 bits and so holds any Java
                        // int exactly; a tabTag of 5 goes across as four bytes.
                        out.write_long(tabTag);
                        // rAxes and cAxes both use the cached SingleDimAxis array class.
                        out.write_value(asSerializable(rAxes), (singleDimAxisArrayClass != null) ? singleDimAxisArrayClass : (singleDimAxisArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;")));
                        out.write_value(asSerializable(cAxes), (singleDimAxisArrayClass != null) ? singleDimAxisArrayClass : (singleDimAxisArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;")));
                        // restricted is written as a CORBA boolean at its parameter position,
                        // between the column axes and rMIds.
                        out.write_boolean(restricted);
                        out.write_value(asSerializable(rMIds), (intArrayClass != null) ? intArrayClass : (intArrayClass = loadClass("[I")));
                        out.write_value(smdLocator, (soapLocatorClass != null) ? soapLocatorClass : (soapLocatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.SOAPLocator")));
                        in = (InputStream) _invoke(out);
                        // The String reply is returned without further checks.
                        return (String) in.read_value((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        // Any exception id from the server becomes an UnexpectedException.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path for "exportWithQuery"; a null servant triggers another pass of the
                // loop.
                ServantObject so = _servant_preinvoke("exportWithQuery", (measureExportManagerClass != null) ? measureExportManagerClass : (measureExportManagerClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager")));
                if (so == null) {
                    continue;
                }
                try {
                    // tabTag and restricted are primitives and skip copying, so seven references
                    // are copied and indices 0 through 6 map back in the order they were listed.
                    Object arguments[] = Util.copyObjects(new Object[] { ctx, mDTO, defaultValuesDTO, rAxes, cAxes, rMIds, smdLocator }, _orb());
                    ctx = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[0];
                    mDTO = (com.ralnoro.solutions.metric.dto.MeasureDTO) arguments[1];
                    defaultValuesDTO = (com.ralnoro.solutions.metric.dto.MetricDTO) arguments[2];
                    rAxes = (com.ralnoro.solutions.odcs.client.soap.SingleDimAxis[]) arguments[3];
                    cAxes = (com.ralnoro.solutions.odcs.client.soap.SingleDimAxis[]) arguments[4];
                    rMIds = (int[]) arguments[5];
                    smdLocator = (com.ralnoro.solutions.odcs.client.model.SOAPLocator) arguments[6];
                    // The servant gets the copied references plus the original tabTag and
                    // restricted values.
                    return ((MeasureExportManager)so.servant).exportWithQuery(ctx, mDTO, defaultValuesDTO, tabTag, rAxes, cAxes, restricted, rMIds, smdLocator);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // Errors from the servant are copied and wrapped before they reach the caller.
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Asks for the bean's home through the operation name "_get_EJBHome", the IDL attribute form
     * of this getter; no arguments are written.
     */
    public EJBHome getEJBHome() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                // The base portable stream types are enough here because no value types are read
                // or written.
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream out = this._request("_get_EJBHome", true);
                        in = this._invoke(out);
                        // read_Object with the EJBHome class yields an object reference of that
                        // type rather than a value.
                        return (EJBHome) in.read_Object((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        // Any user exception id is reported as UnexpectedException.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Checked against EJBObject, not MeasureExportManager, because getEJBHome is an
                // EJBObject method.
                ServantObject so = _servant_preinvoke("_get_EJBHome", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    EJBHome result = ((EJBObject)so.servant).getEJBHome();
                    // The local result passes through copyObject before it is returned, so the
                    // caller is handed what copyObject gives for the servant's home, as with a
                    // result from a remote call.
                    return (EJBHome)Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Fetches the bean's handle through "_get_handle"; read_abstract_interface lets the reply
     * carry either an object reference or a value, whichever the server sent.
     */
    public Handle getHandle() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream out = this._request("_get_handle", true);
                        in = (InputStream) this._invoke(out);
                        // The abstract-interface read is needed because Handle is declared as an
                        // interface type.
                        return (Handle) in.read_abstract_interface((handleClass != null) ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path checked against EJBObject, since getHandle comes from that interface.
                ServantObject so = _servant_preinvoke("_get_handle", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    Handle result = ((EJBObject)so.servant).getHandle();
                    // The handle is copied so the caller does not share the servant's own object.
                    return (Handle)Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends the security context and a category string to "getMeasureByCategory" and returns a
     * String[].
     */
    public String[] getMeasureByCategory(com.ralnoro.svcs.authentication.client.SecurityContext ctx, String category) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("getMeasureByCategory", true);
                        out.write_value(ctx, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        out.write_value(category, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                        in = (InputStream) _invoke(out);
                        // The reply is read as a String-array value; a null array in the reply
                        // gives null.
                        return (String[]) in.read_value((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        // Undeclared user exceptions become UnexpectedException.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path for "getMeasureByCategory", retried while no servant is available.
                ServantObject so = _servant_preinvoke("getMeasureByCategory", (measureExportManagerClass != null) ? measureExportManagerClass : (measureExportManagerClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager")));
                if (so == null) {
                    continue;
                }
                try {
                    // The two references are copied together so they keep any sharing between
                    // them.
                    Object arguments[] = Util.copyObjects(new Object[] { ctx, category }, _orb());
                    ctx = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[0];
                    category = (String) arguments[1];
                    String[] _result = ((MeasureExportManager)so.servant).getMeasureByCategory(ctx, category);
                    // Unlike the String results of the export calls, this array is copied, so the
                    // caller may change its entries without changing the servant's array.
                    return (String[])Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // Servant exceptions are copied and wrapped as in the other methods.
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends only the security context to "getMeasureCategory" and returns a String[].
     */
    public String[] getMeasureCategory(com.ralnoro.svcs.authentication.client.SecurityContext ctx) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("getMeasureCategory", true);
                        out.write_value(ctx, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream) _invoke(out);
                        // The reply is a String-array value.
                        return (String[]) in.read_value((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path for "getMeasureCategory".
                ServantObject so = _servant_preinvoke("getMeasureCategory", (measureExportManagerClass != null) ? measureExportManagerClass : (measureExportManagerClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager")));
                if (so == null) {
                    continue;
                }
                try {
                    // With a single reference argument, copyObject is enough; there is no other
                    // argument to keep sharing with.
                    ctx = (com.ralnoro.svcs.authentication.client.SecurityContext)Util.copyObject(ctx, _orb());
                    String[] _result = ((MeasureExportManager)so.servant).getMeasureCategory(ctx);
                    // The result array is copied before it is returned.
                    return (String[])Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Same wire shape as getMeasureByCategory, a context and a category string in and a String[]
     * out, differing only in the operation name "getMeasureNames".
     */
    public String[] getMeasureNames(com.ralnoro.svcs.authentication.client.SecurityContext ctx, String category) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("getMeasureNames", true);
                        out.write_value(ctx, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        out.write_value(category, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                        in = (InputStream) _invoke(out);
                        // The reply is read as a String-array value.
                        return (String[]) in.read_value((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path for "getMeasureNames".
                ServantObject so = _servant_preinvoke("getMeasureNames", (measureExportManagerClass != null) ? measureExportManagerClass : (measureExportManagerClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager")));
                if (so == null) {
                    continue;
                }
                try {
                    // Both references are copied before the servant sees them.
                    Object arguments[] = Util.copyObjects(new Object[] { ctx, category }, _orb());
                    ctx = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[0];
                    category = (String) arguments[1];
                    String[] _result = ((MeasureExportManager)so.servant).getMeasureNames(ctx, category);
                    // The returned array is copied, as in the other lookups.
                    return (String[])Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends the context and two int arrays, ids and colIds, to "getMetricColumns" and returns a
     * String[].
     */
    public String[] getMetricColumns(com.ralnoro.svcs.authentication.client.SecurityContext ctx, int[] ids, int[] colIds) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        OutputStream out = (OutputStream) this._request("getMetricColumns", true);
                        out.write_value(ctx, (securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // Both int arrays are written as values with the shared int[] class.
                        out.write_value(asSerializable(ids), (intArrayClass != null) ? intArrayClass : (intArrayClass = loadClass("[I")));
                        out.write_value(asSerializable(colIds), (intArrayClass != null) ? intArrayClass : (intArrayClass = loadClass("[I")));
                        in = (InputStream) _invoke(out);
                        // The reply is a String-array value.
                        return (String[]) in.read_value((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path for "getMetricColumns".
                ServantObject so = _servant_preinvoke("getMetricColumns", (measureExportManagerClass != null) ? measureExportManagerClass : (measureExportManagerClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager")));
                if (so == null) {
                    continue;
                }
                try {
                    // Copied in one call, so if ids and colIds were the same array, the servant
                    // gets one copy in both places.
                    Object arguments[] = Util.copyObjects(new Object[] { ctx, ids, colIds }, _orb());
                    ctx = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[0];
                    ids = (int[]) arguments[1];
                    colIds = (int[]) arguments[2];
                    String[] _result = ((MeasureExportManager)so.servant).getMetricColumns(ctx, ids, colIds);
                    // The result array is copied before it is returned.
                    return (String[])Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Fetches the primary key through "_get_primaryKey"; the declared type is Object, so the reply
     * is a CORBA any.
     */
    public Object getPrimaryKey() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream out = this._request("_get_primaryKey", true);
                        in = this._invoke(out);
                        Object __result = null;
                        // Util.readAny reads the any and returns the Java object it holds,
                        // replacing the initial null.
                        __result = Util.readAny(in);
                        return __result;
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Checked against EJBObject, the interface that declares getPrimaryKey.
                ServantObject so = _servant_preinvoke("_get_primaryKey", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    Object result = ((EJBObject)so.servant).getPrimaryKey();
                    // The key is copied before it is returned, so the caller never holds the
                    // servant's key object.
                    return Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Asks whether arg0 refers to the same bean; arg0 is sent as an object reference, not as a
     * value.
     */
    public boolean isIdentical(EJBObject arg0) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream out = this._request("isIdentical", true);
                        // writeRemoteObject writes arg0 as a CORBA object reference, so the server
                        // compares references.
                        Util.writeRemoteObject(out, arg0);
                        in = this._invoke(out);
                        // The reply is a single CORBA boolean.
                        return in.read_boolean();
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path checked against EJBObject.
                ServantObject so = _servant_preinvoke("isIdentical", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    // copyObject on a remote object gives a reference usable from the servant's
                    // side rather than the caller's own object.
                    arg0 = (EJBObject)Util.copyObject(arg0, _orb());
                    return ((EJBObject)so.servant).isIdentical(arg0);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends "remove" with no arguments; unlike the other methods it may also throw the declared
     * RemoveException.
     */
    public void remove() throws RemoteException, RemoveException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream out = this._request("remove", true);
                        // No result is read: once _invoke returns normally, the call has
                        // succeeded.
                        this._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        // Only the RemoveException repository id is recognized; the value after
                        // the id is read back as the exception object and thrown with its declared
                        // type, and every other id becomes UnexpectedException.
                        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (RemoveException) in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // the request is sent again by the loop
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path checked against EJBObject.
                ServantObject so = _servant_preinvoke("remove", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    ((EJBObject)so.servant).remove();
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // A copied RemoveException is thrown as it is because the method declares it;
                    // anything else goes through wrapException.
                    if (exCopy instanceof javax.ejb.RemoveException) {
                        throw (RemoveException) exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
                // Reached only when the servant's remove returned normally, after the finally
                // block has released the servant.
                return;
            }
        }
    }

    /**
     * Repository ids in RMI form: the first names this bean interface and the second EJBObject;
     * _ids returns this array.
     */
    private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

}
