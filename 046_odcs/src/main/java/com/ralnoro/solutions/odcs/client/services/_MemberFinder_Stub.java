/*
 * Client-side proxy that lets callers use the MemberFinder interface against a CORBA/RMI-IIOP
 * object, either in the same process or across the network. Each interface method loops until it
 * gets an answer: when Util.isLocal reports a colocated servant, it copies the arguments, calls
 * the servant directly and copies back what comes out; otherwise it marshals the arguments in a
 * fixed order into a request stream, invokes it and unmarshals the reply. The static Class fields
 * are shared by all methods and filled lazily through loadClass the first time any method needs a
 * given type. Remote failures are turned into RemoteException subclasses, so callers only ever
 * deal with the exceptions the interface declares.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the ORB plumbing used below (_request, _invoke,
 * _releaseReply, _servant_preinvoke, _servant_postinvoke, _orb), and implements MemberFinder so
 * callers can hold it through the interface type.
 */
public class _MemberFinder_Stub extends Stub implements MemberFinder {
    /**
     * Single repository ID returned by _ids; the ORB uses it to decide whether an object reference
     * can be narrowed to this stub, so it has to stay identical to the ID the server side
     * advertises for MemberFinder.
     */
    private static final String[] typeIds = {
        "RMI:com.ralnoro.solutions.odcs.client.services.MemberFinder:0000000000000000"
    };

    /**
     * Lazily filled Class cache: each field starts null and is set by the first method that needs
     * it, through the "field != null ? field : (field = loadClass(...))" idiom, so a class is
     * looked up by name at most once per field rather than on every call.
     */
    static Class dimensionTypeIdClass;
    static Class memberIdArrayClass;
    static Class securityContextClass;
    static Class stringArrayClass;
    /**
     * Expected servant type passed to every _servant_preinvoke call; the ORB checks the colocated
     * servant against it before handing it back.
     */
    static Class memberFinderClass;
    static Class timestampClass;
    static Class dimensionIdClass;
    static Class locatorClass;
    static Class memberDtoArrayClass;
    /**
     * Shared by every overload that takes an Integer hierarchy id, where the boxed Integer travels
     * as a value type rather than a primitive long.
     */
    static Class integerClass;
    static Class hierarchyIdClass;
    static Class memberIdSetArrayClass;
    /**
     * Element type for the single-dimension MemberPropertyValueDTO arrays returned by
     * findPropertyValues and the DimensionID-only getPropertyValues.
     */
    static Class memberPropertyValueDtoArrayClass;
    /**
     * Holds the two-dimensional array class, used only by the getPropertyValues overload that
     * returns one row of property values per requested member.
     */
    static Class memberPropertyValueDtoArray2Class;
    /**
     * Used for single String parameters, which go out as boxed values, unlike the String arrays
     * that go through stringArrayClass.
     */
    static Class stringClass;
    static Class propertyIdClass;
    static Class memberIdClass;
    static Class localeIdArrayClass;
    static Class localizationArrayClass;

    /**
     * Returns the shared array itself rather than a copy, so callers must not write into it or the
     * stub's advertised type would change for everyone.
     */
    @Override
    public String[] _ids() {
        return typeIds;
    }

    /**
     * OutputStream.write_value takes a Serializable, and Java arrays are always Serializable at
     * run time, so this cast only satisfies the compiler; a null array passes through unchanged.
     */
    private Serializable castArray(Object array) {
        return (Serializable)array;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the lazy lookups can
     * sit inside expressions without a try block; a missing class therefore surfaces as an Error
     * from whichever method first needs it, not as a RemoteException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Resolves member codes for the given member ids within a dimension type; it shows the call
     * pattern that every other method in this class repeats with different argument and result
     * types.
     */
    @Override
    public String[] findMemberCodes(DimensionTypeID dimensionTypeID, MemberID[] memberIDs, SecurityContext securityContext)
            throws RemoteException {
// The loop exists so that two situations can simply try again: a colocated servant that was not
// available at preinvoke time, and a RemarshalException asking for the request to be resent; every
// successful path leaves through a return or a throw.
while(true) {
    // Asks the ORB whether the target object lives in this process; the answer decides between a
    // direct Java call and a marshalled request, and it is re-evaluated on every pass of the loop.
    if (Util.isLocal(this)) {
        // Uses the plain operation name because this method is not overloaded in the interface;
        // the name and the Class argument must match what the servant side registers, or no
        // servant is returned.
        ServantObject servantObject = _servant_preinvoke("findMemberCodes", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        // A null servant means the local shortcut cannot be used right now, so control falls out
        // of the if and the while loop asks isLocal again, which can send the call down the remote
        // branch instead.
        if (servantObject != null) {
            try {
                // Copying all arguments in one call keeps pass-by-value semantics and preserves
                // sharing between arguments: if the same object is passed twice, both copies still
                // point to one object, and the servant cannot alter the caller's originals.
                Object args[] = Util.copyObjects(new Object[] { dimensionTypeID, memberIDs, securityContext }, _orb());
                dimensionTypeID = (DimensionTypeID)args[0];
                memberIDs = (MemberID[])args[1];
                securityContext = (SecurityContext)args[2];
                // The result is copied as well, so the caller never shares an array or object with
                // the servant; the cast back to String[] relies on copyObject keeping the runtime
                // type.
                return (String[]) Util.copyObject(((MemberFinder)servantObject.servant).findMemberCodes(dimensionTypeID, memberIDs, securityContext), _orb());
            } catch (Throwable ex) {
                // Any Throwable from the servant, unchecked ones included, is first copied so the
                // caller gets no object owned by the servant, then converted by Util.wrapException
                // into the exception the client should see.
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                // Runs on success and on failure alike, so every non-null preinvoke is paired with
                // exactly one postinvoke; dropping it would leave the servant marked as in use by
                // the ORB.
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        // Starts as null so the finally block can release it whether or not a reply stream was
        // ever obtained.
        InputStream in = null;
        try {
            try {
                // The true flag asks for a reply; the operation name must match the server's
                // dispatch table exactly, since it is the only thing the server uses to pick the
                // method.
                OutputStream out = (OutputStream)_request("findMemberCodes", true);
                // Arguments are written in parameter order and the server reads them back in that
                // same order, so adding or reordering parameters means changing both sides
                // together.
                out.write_value(dimensionTypeID, dimensionTypeIdClass != null ? dimensionTypeIdClass : (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
                // The array travels as a value with its declared array class, so the receiver
                // rebuilds a MemberID[] with the element type intact.
                out.write_value(castArray(memberIDs), memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                // Reads the reply value as a String array; a null array written by the server
                // comes back as null here.
                return (String[])in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                // An ApplicationException carries a user exception from the server whose
                // repository ID opens its body; since the signature declares only RemoteException,
                // the ID is read solely to name the failure in an UnexpectedException, and
                // assigning in lets the finally block release that reply stream too.
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                // RemarshalException means the ORB wants the same request sent again, for example
                // after a location forward; continue restarts the loop and rebuilds the request
                // from the caller's untouched arguments, after finally has released whatever
                // stream was held.
                continue;
            }
        } catch (SystemException ex) {
            // Catches CORBA system exceptions from request creation, marshalling, invocation or
            // unmarshalling and maps them to the matching RemoteException subclass, so transport
            // failures reach callers as checked exceptions.
            throw Util.mapSystemException(ex);
        } finally {
            // Always hands the reply stream back to the ORB, including on the error and retry
            // paths, so connections and buffers are not held after the method leaves.
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Returns member DTOs for explicit member ids in a dimension, with the Locator passed along to
     * the server; the id array and the locator are marshalled between the dimension and the
     * security context.
     */
    @Override
    public MemberDTO[] findMembers(DimensionID dimensionID, MemberID[] memberIDs, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // Because findMembers is overloaded, the operation name is mangled: the base name is
        // followed by the IDL name of each parameter type, and the MemberID array appears as a
        // boxed RMI sequence; this string is what tells the overloads apart on the wire.
        ServantObject servantObject = _servant_preinvoke("findMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { dimensionID, memberIDs, locator, securityContext }, _orb());
                dimensionID = (DimensionID)args[0];
                memberIDs = (MemberID[])args[1];
                locator = (Locator)args[2];
                securityContext = (SecurityContext)args[3];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).findMembers(dimensionID, memberIDs, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                // The request name has to be the same mangled string as the preinvoke name above;
                // if one is edited without the other, the local and remote paths would reach
                // different server operations.
                OutputStream out = (OutputStream)_request("findMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(dimensionID, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                out.write_value(castArray(memberIDs), memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                // The returned MemberDTO array is read with the cached array class shared with the
                // other DTO-returning methods, so the element type is restored on the client.
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Same lookup as the DimensionID overload but keyed by an Integer hierarchy id; only the first
     * parameter type and therefore the mangled operation name differ.
     */
    @Override
    public MemberDTO[] findMembers(Integer hierarchyId, MemberID[] memberIDs, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // The java_lang_Integer segment in the name is what separates this overload from the
        // DimensionID one; a primitive int parameter would give a different mangled name and a
        // different wire format.
        ServantObject servantObject = _servant_preinvoke("findMembers__java_lang_Integer__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { hierarchyId, memberIDs, locator, securityContext }, _orb());
                // The boxed Integer is copied along with the other arguments, which keeps the
                // argument handling uniform even though Integer is immutable.
                hierarchyId = (Integer)args[0];
                memberIDs = (MemberID[])args[1];
                locator = (Locator)args[2];
                securityContext = (SecurityContext)args[3];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).findMembers(hierarchyId, memberIDs, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("findMembers__java_lang_Integer__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                // The Integer goes out as a value type, which unlike a primitive lets a null
                // hierarchy id be written and read back as null.
                out.write_value(hierarchyId, integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")));
                out.write_value(castArray(memberIDs), memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Looks members up by their code strings instead of their ids, within a dimension; codes are
     * sent as a String array in the second position.
     */
    @Override
    public MemberDTO[] findMembersByCode(DimensionID dimensionID, String[] memberCodes, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // The CORBA_seq1_WStringValue part of the mangled name shows that the String array is
        // carried as a sequence of boxed wide strings, which is how this overload differs from
        // findMembers on the wire.
        ServantObject servantObject = _servant_preinvoke("findMembersByCode__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { dimensionID, memberCodes, locator, securityContext }, _orb());
                dimensionID = (DimensionID)args[0];
                memberCodes = (String[])args[1];
                locator = (Locator)args[2];
                securityContext = (SecurityContext)args[3];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).findMembersByCode(dimensionID, memberCodes, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("findMembersByCode__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(dimensionID, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                // The code array uses stringArrayClass, the same cached class that the
                // code-returning methods use to read their results.
                out.write_value(castArray(memberCodes), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Code-based lookup keyed by an Integer hierarchy id; it pairs with the DimensionID version
     * exactly as the two findMembers overloads pair.
     */
    @Override
    public MemberDTO[] findMembersByCode(Integer hierarchyId, String[] memberCodes, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // Differs from the DimensionID overload's name only in the first type segment, so a
        // mistake there would silently call the other overload on the server.
        ServantObject servantObject = _servant_preinvoke("findMembersByCode__java_lang_Integer__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { hierarchyId, memberCodes, locator, securityContext }, _orb());
                hierarchyId = (Integer)args[0];
                memberCodes = (String[])args[1];
                locator = (Locator)args[2];
                securityContext = (SecurityContext)args[3];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).findMembersByCode(hierarchyId, memberCodes, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("findMembersByCode__java_lang_Integer__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                // The hierarchy id goes first, ahead of the code array, matching the parameter
                // order the server expects for this overload.
                out.write_value(hierarchyId, integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")));
                out.write_value(castArray(memberCodes), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Fetches property values for members grouped into MemberIdSet entries, limited to the given
     * property codes, and returns a flat array of MemberPropertyValueDTO.
     */
    @Override
    public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet[] memberIdsByHierarchy, String[] propertyCodes, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // findPropertyValues is not overloaded, so the plain name is enough for both the local and
        // the remote path.
        ServantObject servantObject = _servant_preinvoke("findPropertyValues", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                // The MemberIdSet array and the property code array are copied together, so a set
                // referenced twice in the array still appears as one shared object to the servant.
                Object args[] = Util.copyObjects(new Object[] { memberIdsByHierarchy, propertyCodes, locator, securityContext }, _orb());
                memberIdsByHierarchy = (MemberIdSet[])args[0];
                propertyCodes = (String[])args[1];
                locator = (Locator)args[2];
                securityContext = (SecurityContext)args[3];
                return (MemberPropertyValueDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).findPropertyValues(memberIdsByHierarchy, propertyCodes, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("findPropertyValues", true);
                // The MemberIdSet array is the first value written here, unlike most other methods
                // which open with a dimension or hierarchy id.
                out.write_value(castArray(memberIdsByHierarchy), memberIdSetArrayClass != null ? memberIdSetArrayClass : (memberIdSetArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;")));
                out.write_value(castArray(propertyCodes), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                // The result is read as a single-dimension MemberPropertyValueDTO array, unlike
                // the two-dimensional result of one getPropertyValues overload.
                return (MemberPropertyValueDTO[])in.read_value(memberPropertyValueDtoArrayClass != null ? memberPropertyValueDtoArrayClass : (memberPropertyValueDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Returns member codes for a dimension type as of a given timestamp; it is the only method
     * that sends a java.sql.Timestamp.
     */
    @Override
    public String[] getActiveMemberCodes(DimensionTypeID dimensionTypeID, Timestamp timestamp, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // Plain operation name, since getActiveMemberCodes has a single signature in the
        // interface.
        ServantObject servantObject = _servant_preinvoke("getActiveMemberCodes", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { dimensionTypeID, timestamp, securityContext }, _orb());
                dimensionTypeID = (DimensionTypeID)args[0];
                // The Timestamp is mutable, so copying it matters on the local path: the servant
                // cannot change the caller's instance.
                timestamp = (Timestamp)args[1];
                securityContext = (SecurityContext)args[2];
                return (String[]) Util.copyObject(((MemberFinder)servantObject.servant).getActiveMemberCodes(dimensionTypeID, timestamp, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getActiveMemberCodes", true);
                out.write_value(dimensionTypeID, dimensionTypeIdClass != null ? dimensionTypeIdClass : (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
                // Timestamp travels as a serializable value with its own class, so its full state,
                // including the nanosecond part Timestamp keeps, is rebuilt on the server.
                out.write_value(timestamp, timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (String[])in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Lists formula members of a hierarchy, with a boolean flag for shared members; the flag is a
     * primitive and is handled separately from the object arguments.
     */
    @Override
    public MemberID[] getFormulaMembers(HierarchyID hierarchyID, boolean includeShared, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        ServantObject servantObject = _servant_preinvoke("getFormulaMembers", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                // includeShared is left out of the copied array because a primitive boolean is
                // already passed by value; so args holds three entries and the indices below are
                // shifted accordingly.
                Object args[] = Util.copyObjects(new Object[] { hierarchyID, locator, securityContext }, _orb());
                hierarchyID = (HierarchyID)args[0];
                locator = (Locator)args[1];
                securityContext = (SecurityContext)args[2];
                // The flag is passed straight from the parameter while the other three arguments
                // come from the copies.
                return (MemberID[]) Util.copyObject(((MemberFinder)servantObject.servant).getFormulaMembers(hierarchyID, includeShared, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getFormulaMembers", true);
                out.write_value(hierarchyID, hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                // The boolean is written with write_boolean between the hierarchy id and the
                // locator, so on the wire it sits in its parameter position like any other
                // argument.
                out.write_boolean(includeShared);
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                // Reuses memberIdArrayClass, the same cached class other methods use to send
                // MemberID arrays, here to read the returned ids.
                return (MemberID[])in.read_value(memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Returns historical member codes for a dimension type; with only two parameters it is the
     * smallest request in this class.
     */
    @Override
    public String[] getHistoricalMemberCodes(DimensionTypeID dimensionTypeID, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        ServantObject servantObject = _servant_preinvoke("getHistoricalMemberCodes", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                // Only two arguments are copied, so the indices run 0 and 1 and the security
                // context sits at index 1 rather than at the end of a longer array.
                Object args[] = Util.copyObjects(new Object[] { dimensionTypeID, securityContext }, _orb());
                dimensionTypeID = (DimensionTypeID)args[0];
                securityContext = (SecurityContext)args[1];
                return (String[]) Util.copyObject(((MemberFinder)servantObject.servant).getHistoricalMemberCodes(dimensionTypeID, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getHistoricalMemberCodes", true);
                // Nothing but the dimension type id and the security context is sent, so the
                // server has no Locator for this call.
                out.write_value(dimensionTypeID, dimensionTypeIdClass != null ? dimensionTypeIdClass : (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (String[])in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Fetches localized texts for one member of a dimension in the requested locales, returning
     * one Localization per entry the server provides.
     */
    @Override
    public Localization[] getLocalizations(DimensionID dimensionID, MemberID memberID, LocaleID[] localeIDs, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        ServantObject servantObject = _servant_preinvoke("getLocalizations", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                // The single MemberID and the LocaleID array are copied together with the others
                // in one call.
                Object args[] = Util.copyObjects(new Object[] { dimensionID, memberID, localeIDs, securityContext }, _orb());
                dimensionID = (DimensionID)args[0];
                memberID = (MemberID)args[1];
                localeIDs = (LocaleID[])args[2];
                securityContext = (SecurityContext)args[3];
                return (Localization[]) Util.copyObject(((MemberFinder)servantObject.servant).getLocalizations(dimensionID, memberID, localeIDs, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getLocalizations", true);
                out.write_value(dimensionID, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                // A lone MemberID uses its own cached class, memberIdClass, distinct from the
                // array class used elsewhere.
                out.write_value(memberID, memberIdClass != null ? memberIdClass : (memberIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                out.write_value(castArray(localeIDs), localeIdArrayClass != null ? localeIdArrayClass : (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                // The Localization array class is cached in its own field, used only by this
                // method.
                return (Localization[])in.read_value(localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Returns the ids of the members in a hierarchy; this is the id-only counterpart of getMembers
     * with a HierarchyID.
     */
    @Override
    public MemberID[] getMemberIds(HierarchyID hierarchyID, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // getMemberIds has a single signature, so no name mangling is needed here.
        ServantObject servantObject = _servant_preinvoke("getMemberIds", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { hierarchyID, locator, securityContext }, _orb());
                hierarchyID = (HierarchyID)args[0];
                locator = (Locator)args[1];
                securityContext = (SecurityContext)args[2];
                return (MemberID[]) Util.copyObject(((MemberFinder)servantObject.servant).getMemberIds(hierarchyID, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getMemberIds", true);
                out.write_value(hierarchyID, hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                // The MemberID array result is read with the same cached class used to send
                // MemberID arrays, so one lookup serves both directions.
                return (MemberID[])in.read_value(memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Returns all member DTOs of a dimension; it is the first of three getMembers overloads, told
     * apart only by the type of the first parameter.
     */
    @Override
    public MemberDTO[] getMembers(DimensionID dimensionID, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // Mangled with DimensionID, Locator and SecurityContext; the three overload names share
        // their tail and differ only in the leading type segment.
        ServantObject servantObject = _servant_preinvoke("getMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { dimensionID, locator, securityContext }, _orb());
                dimensionID = (DimensionID)args[0];
                locator = (Locator)args[1];
                securityContext = (SecurityContext)args[2];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).getMembers(dimensionID, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                // The name written into the request must stay equal to the one used for preinvoke,
                // character for character.
                OutputStream out = (OutputStream)_request("getMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(dimensionID, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * getMembers keyed by a HierarchyID object; otherwise identical in shape to the DimensionID
     * overload.
     */
    @Override
    public MemberDTO[] getMembers(HierarchyID hierarchyID, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // The HierarchyID segment distinguishes this overload both from the DimensionID form and
        // from the Integer form that follows.
        ServantObject servantObject = _servant_preinvoke("getMembers__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { hierarchyID, locator, securityContext }, _orb());
                hierarchyID = (HierarchyID)args[0];
                locator = (Locator)args[1];
                securityContext = (SecurityContext)args[2];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).getMembers(hierarchyID, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getMembers__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                // Uses hierarchyIdClass, the cached class shared with the other HierarchyID
                // methods.
                out.write_value(hierarchyID, hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * getMembers keyed by a boxed Integer hierarchy id rather than a HierarchyID object.
     */
    @Override
    public MemberDTO[] getMembers(Integer hierarchyId, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // The java_lang_Integer segment keeps this name apart from the HierarchyID overload,
        // although both select members of a hierarchy.
        ServantObject servantObject = _servant_preinvoke("getMembers__java_lang_Integer__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { hierarchyId, locator, securityContext }, _orb());
                hierarchyId = (Integer)args[0];
                locator = (Locator)args[1];
                securityContext = (SecurityContext)args[2];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).getMembers(hierarchyId, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getMembers__java_lang_Integer__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                // The Integer is written as a value, so a null id reaches the server as null
                // rather than failing on the client.
                out.write_value(hierarchyId, integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Finds members of a dimension whose property, named by a PropertyID, has the given value; the
     * value parameter is typed Object and so needs different marshalling from every other
     * argument.
     */
    @Override
    public MemberDTO[] getMembersWithProperty(DimensionID dimensionID, PropertyID propertyID, Object propertyValue, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // The java_lang_Object segment stands for the untyped value parameter; the four
        // getMembersWithProperty overloads differ in their first two segments only.
        ServantObject servantObject = _servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { dimensionID, propertyID, propertyValue, locator, securityContext }, _orb());
                dimensionID = (DimensionID)args[0];
                propertyID = (PropertyID)args[1];
                // The cast to Object changes nothing; the copied value is taken as whatever
                // runtime type copyObjects produced.
                propertyValue = (Object)args[2];
                locator = (Locator)args[3];
                securityContext = (SecurityContext)args[4];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).getMembersWithProperty(dimensionID, propertyID, propertyValue, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(dimensionID, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                out.write_value(propertyID, propertyIdClass != null ? propertyIdClass : (propertyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PropertyID")));
                // Util.writeAny marshals the Object parameter as a CORBA any, which writes its
                // runtime type along with it, so the server can rebuild a value whose class the
                // signature does not fix.
                Util.writeAny(out, propertyValue);
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Same property filter within a dimension, but the property is named by a String code instead
     * of a PropertyID.
     */
    @Override
    public MemberDTO[] getMembersWithProperty(DimensionID dimensionID, String propertyCode, Object propertyValue, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // The CORBA_WStringValue segment marks the String property code, which is what separates
        // this overload from the PropertyID one.
        ServantObject servantObject = _servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { dimensionID, propertyCode, propertyValue, locator, securityContext }, _orb());
                dimensionID = (DimensionID)args[0];
                propertyCode = (String)args[1];
                propertyValue = (Object)args[2];
                locator = (Locator)args[3];
                securityContext = (SecurityContext)args[4];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).getMembersWithProperty(dimensionID, propertyCode, propertyValue, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(dimensionID, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                // A single String is written as a boxed value with String's class, unlike the any
                // used for the property value just after it.
                out.write_value(propertyCode, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                // The value again goes out as an any, so its concrete type is decided at run time,
                // not by this method's signature.
                Util.writeAny(out, propertyValue);
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Property filter applied to a hierarchy, with the property named by a PropertyID.
     */
    @Override
    public MemberDTO[] getMembersWithProperty(HierarchyID hierarchyID, PropertyID propertyID, Object propertyValue, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // HierarchyID plus PropertyID in the mangled name selects this overload among the four.
        ServantObject servantObject = _servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { hierarchyID, propertyID, propertyValue, locator, securityContext }, _orb());
                hierarchyID = (HierarchyID)args[0];
                propertyID = (PropertyID)args[1];
                propertyValue = (Object)args[2];
                locator = (Locator)args[3];
                securityContext = (SecurityContext)args[4];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).getMembersWithProperty(hierarchyID, propertyID, propertyValue, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(hierarchyID, hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                // PropertyID is sent as a value with its cached class, before the untyped property
                // value that follows it.
                out.write_value(propertyID, propertyIdClass != null ? propertyIdClass : (propertyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PropertyID")));
                Util.writeAny(out, propertyValue);
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Property filter applied to a hierarchy, with the property named by a String code; the last
     * of the four getMembersWithProperty overloads.
     */
    @Override
    public MemberDTO[] getMembersWithProperty(HierarchyID hierarchyID, String propertyCode, Object propertyValue, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // HierarchyID followed by CORBA_WStringValue identifies this overload; the name must match
        // the server's entry exactly.
        ServantObject servantObject = _servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { hierarchyID, propertyCode, propertyValue, locator, securityContext }, _orb());
                hierarchyID = (HierarchyID)args[0];
                propertyCode = (String)args[1];
                propertyValue = (Object)args[2];
                locator = (Locator)args[3];
                securityContext = (SecurityContext)args[4];
                return (MemberDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).getMembersWithProperty(hierarchyID, propertyCode, propertyValue, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(hierarchyID, hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                // The property code reuses stringClass, the same cached class as the
                // dimension-based String overload.
                out.write_value(propertyCode, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                Util.writeAny(out, propertyValue);
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                return (MemberDTO[])in.read_value(memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Returns the property values of every member in a dimension as one flat array; the overload
     * without a member list.
     */
    @Override
    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimensionID, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // Mangled with DimensionID, Locator and SecurityContext only, which separates it from the
        // overload that also takes member ids.
        ServantObject servantObject = _servant_preinvoke("getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { dimensionID, locator, securityContext }, _orb());
                dimensionID = (DimensionID)args[0];
                locator = (Locator)args[1];
                securityContext = (SecurityContext)args[2];
                return (MemberPropertyValueDTO[]) Util.copyObject(((MemberFinder)servantObject.servant).getPropertyValues(dimensionID, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(dimensionID, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                // Shares memberPropertyValueDtoArrayClass with findPropertyValues, since both
                // return a flat array.
                return (MemberPropertyValueDTO[])in.read_value(memberPropertyValueDtoArrayClass != null ? memberPropertyValueDtoArrayClass : (memberPropertyValueDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Property values for chosen members of a dimension, returned as an array of arrays, one inner
     * array per member as the server builds it.
     */
    @Override
    public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimensionID, MemberID[] memberIDs, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        // The boxed MemberID sequence in the name is what separates this overload from the flat
        // one above.
        ServantObject servantObject = _servant_preinvoke("getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                Object args[] = Util.copyObjects(new Object[] { dimensionID, memberIDs, locator, securityContext }, _orb());
                dimensionID = (DimensionID)args[0];
                memberIDs = (MemberID[])args[1];
                locator = (Locator)args[2];
                securityContext = (SecurityContext)args[3];
                return (MemberPropertyValueDTO[][]) Util.copyObject(((MemberFinder)servantObject.servant).getPropertyValues(dimensionID, memberIDs, locator, securityContext), _orb());
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                out.write_value(dimensionID, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                // The member id array is written between the dimension id and the locator, the
                // same position it has in findMembers.
                out.write_value(castArray(memberIDs), memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                // The two-dimensional array class is looked up by its JVM name with two leading
                // brackets, so the reply is rebuilt as MemberPropertyValueDTO[][] with both levels
                // typed.
                return (MemberPropertyValueDTO[][])in.read_value(memberPropertyValueDtoArray2Class != null ? memberPropertyValueDtoArray2Class : (memberPropertyValueDtoArray2Class = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }

    /**
     * Reports whether a hierarchy has formula members, with the same flag for shared members as
     * getFormulaMembers; it returns a primitive boolean instead of an array.
     */
    @Override
    public boolean hasFormulaMembers(HierarchyID hierarchyID, boolean includeShared, Locator locator, SecurityContext securityContext)
            throws RemoteException {
while(true) {
    if (Util.isLocal(this)) {
        ServantObject servantObject = _servant_preinvoke("hasFormulaMembers", memberFinderClass != null ? memberFinderClass : (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
        if (servantObject != null) {
            try {
                // As in getFormulaMembers, includeShared stays out of the copied array, so the
                // security context is at index 2.
                Object args[] = Util.copyObjects(new Object[] { hierarchyID, locator, securityContext }, _orb());
                hierarchyID = (HierarchyID)args[0];
                locator = (Locator)args[1];
                securityContext = (SecurityContext)args[2];
                // The boolean result is returned directly, with no copyObject, because a primitive
                // leaves nothing for the caller and the servant to share.
                return ((MemberFinder)servantObject.servant).hasFormulaMembers(hierarchyID, includeShared, locator, securityContext);
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
    } else {
        InputStream in = null;
        try {
            try {
                OutputStream out = (OutputStream)_request("hasFormulaMembers", true);
                out.write_value(hierarchyID, hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                // The flag is written in its parameter position, between the hierarchy id and the
                // locator, matching getFormulaMembers.
                out.write_boolean(includeShared);
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) _invoke(out);
                // The reply carries a bare CDR boolean, so it is read with read_boolean and needs
                // no Class lookup.
                return in.read_boolean();
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                continue;
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }
}
    }
}
