/*
 * Acts as the client-side RMI-IIOP stub for the DimensionTypeFinder remote interface, turning each
 * interface call into either a CORBA request or a direct call on a servant in the same process.
 * Every business method first asks Util.isLocal whether the target lives in this ORB. If not, it
 * marshals its arguments in declared order into a request stream, invokes it, and unmarshals the
 * typed reply. If so, it brackets a call on the local servant with _servant_preinvoke and
 * _servant_postinvoke, copying arguments, result and exceptions to keep pass-by-value behaviour.
 * The static Class fields are shared lazy caches, filled by loadClass on first use and reused by
 * all methods.
 */
package com.ralnoro.solutions.odcs.client.services;

import java.io.Serializable;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends the portable Stub, so _request, _invoke, _releaseReply, _orb and the servant pre/post
 * hooks come from the ORB delegate attached to this stub; the interface methods are the only
 * public behaviour added here.
 */
public class _DimensionTypeFinder_Stub extends Stub implements DimensionTypeFinder {
/**
 * Repository ID list reported by _ids; its single entry names the remote interface and is what the
 * ORB uses to match this stub to a remote object's type.
 */
private static final String[] _type_ids = {
    "RMI:com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder:0000000000000000"
};

/**
 * Returns the shared static array itself, so callers must not modify its contents.
 */
public String[] _ids() {return _type_ids;}

/**
 * Casts an array argument to Serializable so that the write_value(Serializable, Class) overload is
 * chosen; every Java array implements Serializable, so the cast succeeds for any array and for
 * null.
 */
private Serializable castArray(Object arr) {
  return (Serializable)arr;
}

/**
 * Resolves a class by name, accepting JVM descriptor form for arrays, as in "[Ljava.lang.String;"
 * for String[]. A missing class becomes NoClassDefFoundError, an unchecked Error, because the stub
 * methods declare only RemoteException and cannot pass on ClassNotFoundException.
 */
@SuppressWarnings("unchecked")
static Class loadClass(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

/**
 * Lazy cache for the DimensionTypeID[] array class, used as the declared type when marshaling the
 * ID array; the non-array DimensionTypeID class has its own separate field.
 */
static Class $Lcom$sas$solutions$odcs$client$model$DimensionTypeID;

/**
 * Looks up dimension types for an array of IDs. The remote path runs request, write IDs, write
 * locator, write context, invoke, read DTO array; the write order must match the order in which
 * the server side reads the arguments.
 */
@SuppressWarnings("unchecked")
public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID[] dimensionTypeIDs, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
        throws java.rmi.RemoteException {
// Util.isLocal is false when the object lives in another ORB or process; the path is chosen afresh
// on every call, including each retry below.
if (!Util.isLocal(this)) {
    InputStream in = null;
    try {
    try {
        // Opens a request for the operation name; true asks for a reply, which is needed because
        // the method returns a value.
        OutputStream out = (OutputStream)_request("findDimensionTypes", true);
        // Each write_value passes the declared type, taken from its cache field; when the field is
        // still null, the assignment inside the conditional expression loads the class and stores
        // it for later calls.
        out.write_value(castArray(dimensionTypeIDs), $Lcom$sas$solutions$odcs$client$model$DimensionTypeID != null ? $Lcom$sas$solutions$odcs$client$model$DimensionTypeID : ($Lcom$sas$solutions$odcs$client$model$DimensionTypeID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeID;")));
        out.write_value(locator, $Lcom$sas$solutions$odcs$client$model$Locator != null ? $Lcom$sas$solutions$odcs$client$model$Locator : ($Lcom$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        out.write_value(securityContext, $Lcom$sas$svcs$authentication$client$SecurityContext != null ? $Lcom$sas$svcs$authentication$client$SecurityContext : ($Lcom$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        in = (InputStream)_invoke(out);
        // _invoke sends the request and blocks for the reply; the reply body is read as a
        // DimensionTypeDTO[] value and cast back to that type.
        return(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])in.read_value($Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? $Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO : ($Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")));
    } catch (ApplicationException e) {
        in = (InputStream)e.getInputStream();
        // An application-exception reply begins with the repository ID of the thrown exception.
        // The interface declares no checked exception besides RemoteException, so any such reply
        // is reported as UnexpectedException carrying that ID.
        String $_id = in.read_string();
        throw new java.rmi.UnexpectedException($_id);
    } catch (RemarshalException e) {
        // RemarshalException asks the client to send the request again, for example after a
        // location forward; calling the method anew rebuilds the whole request and re-runs the
        // isLocal check.
        return findDimensionTypes(dimensionTypeIDs, locator, securityContext);
    } finally {
        // Releases the reply stream on every exit from the inner try, including a normal return;
        // in is still null when the failure came before any reply arrived.
        _releaseReply(in);
    }
    } catch (SystemException e) {
        // ORB system exceptions, such as communication failures, are converted into a
        // RemoteException so that callers only see the declared exception type.
        throw Util.mapSystemException(e);
    }
} else {
    // Asks the ORB for the co-located servant, passing the operation name and the expected
    // interface class; a null result means the local call cannot be made this time.
    ServantObject so = _servant_preinvoke("findDimensionTypes", $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder != null ? $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder : ($Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder")));
    if (so != null) {
    try {
        // Copies all three arguments in one call so that objects shared between them stay shared
        // in the copies, while the servant cannot alter the caller's own objects.
        Object[] args = Util.copyObjects(new Object[]{dimensionTypeIDs,locator,securityContext}, _orb());
        com.ralnoro.solutions.odcs.client.model.DimensionTypeID[] idsCopy = (com.ralnoro.solutions.odcs.client.model.DimensionTypeID[])args[0];
        com.ralnoro.solutions.odcs.client.model.Locator locatorCopy = (com.ralnoro.solutions.odcs.client.model.Locator)args[1];
        com.ralnoro.svcs.authentication.client.SecurityContext contextCopy = (com.ralnoro.svcs.authentication.client.SecurityContext)args[2];
        com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] $result = ((DimensionTypeFinder)so.servant).findDimensionTypes(idsCopy,locatorCopy,contextCopy);
        // The result is copied as well, so the caller never holds references into the servant's
        // objects.
        return(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])Util.copyObject($result, _orb());
    } catch (Throwable ex) {
        // Any throwable from the servant is copied before wrapping; Util.wrapException then turns
        // it into the exception a client would see from a remote call.
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
    } finally {
        // Must run once for each successful preinvoke to release what the ORB set up for the local
        // dispatch, whether the call returned or threw.
        _servant_postinvoke(so);
    }
    }
    // No local servant available; try the call again
    return findDimensionTypes(dimensionTypeIDs, locator, securityContext);
}
}

/**
 * Lazy cache for the DimensionTypeFinder interface class that every method passes to
 * _servant_preinvoke.
 */
static Class $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder;
/**
 * Lazy cache for the Locator class, shared by the five methods that marshal a locator.
 */
static Class $Lcom$sas$solutions$odcs$client$model$Locator;
/**
 * Lazy cache for the SecurityContext class; every method marshals the context as its last
 * argument.
 */
static Class $Lcom$sas$svcs$authentication$client$SecurityContext;
/**
 * Lazy cache for the DimensionTypeDTO[] array class used to read the replies of the four lookup
 * methods.
 */
static Class $Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO;

/**
 * Finds dimension types by code strings, following the same remote and local steps as
 * findDimensionTypes; only the first argument differs.
 */
@SuppressWarnings("unchecked")
public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypesByCode(String[] codes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
        throws java.rmi.RemoteException {
if (!Util.isLocal(this)) {
    InputStream in = null;
    try {
    try {
        OutputStream out = (OutputStream)_request("findDimensionTypesByCode", true);
        // The codes go out as a value whose declared type is String[], loaded from the descriptor
        // "[Ljava.lang.String;" through loadClass.
        out.write_value(castArray(codes), $Ljava$lang$String != null ? $Ljava$lang$String : ($Ljava$lang$String = loadClass("[Ljava.lang.String;")));
        out.write_value(locator, $Lcom$sas$solutions$odcs$client$model$Locator != null ? $Lcom$sas$solutions$odcs$client$model$Locator : ($Lcom$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        out.write_value(securityContext, $Lcom$sas$svcs$authentication$client$SecurityContext != null ? $Lcom$sas$svcs$authentication$client$SecurityContext : ($Lcom$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        in = (InputStream)_invoke(out);
        return(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])in.read_value($Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? $Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO : ($Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")));
    } catch (ApplicationException e) {
        in = (InputStream)e.getInputStream();
        String $_id = in.read_string();
        throw new java.rmi.UnexpectedException($_id);
    } catch (RemarshalException e) {
        // Retries with the same arguments; the new call builds a fresh request.
        return findDimensionTypesByCode(codes, locator, securityContext);
    } finally {
        _releaseReply(in);
    }
    } catch (SystemException e) {
        throw Util.mapSystemException(e);
    }
} else {
    ServantObject so = _servant_preinvoke("findDimensionTypesByCode", $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder != null ? $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder : ($Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder")));
    if (so != null) {
    try {
        // Copying the codes array here gives the servant its own array, so changes it makes to
        // elements do not reach the caller.
        Object[] args = Util.copyObjects(new Object[]{codes,locator,securityContext}, _orb());
        String[] codesCopy = (String[])args[0];
        com.ralnoro.solutions.odcs.client.model.Locator locatorCopy = (com.ralnoro.solutions.odcs.client.model.Locator)args[1];
        com.ralnoro.svcs.authentication.client.SecurityContext contextCopy = (com.ralnoro.svcs.authentication.client.SecurityContext)args[2];
        com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] $result = ((DimensionTypeFinder)so.servant).findDimensionTypesByCode(codesCopy,locatorCopy,contextCopy);
        return(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])Util.copyObject($result, _orb());
    } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
    } finally {
        _servant_postinvoke(so);
    }
    }
    // No local servant available; try the call again
    return findDimensionTypesByCode(codes, locator, securityContext);
}
}

/**
 * Lazy cache for the String[] array class; despite the field name, it never holds String itself.
 */
static Class $Ljava$lang$String;

/**
 * Finds dimension types belonging to an array of dimension IDs. Marshaling and local dispatch
 * follow findDimensionTypes step by step, with DimensionID[] as the first argument's declared
 * type.
 */
@SuppressWarnings("unchecked")
public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypesByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID[] dimensionIDs, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
        throws java.rmi.RemoteException {
if (!Util.isLocal(this)) {
    InputStream in = null;
    try {
    try {
        OutputStream out = (OutputStream)_request("findDimensionTypesByDimension", true);
        // The ID array is written with the DimensionID[] class, loaded from its array descriptor
        // on first use.
        out.write_value(castArray(dimensionIDs), $Lcom$sas$solutions$odcs$client$model$DimensionID != null ? $Lcom$sas$solutions$odcs$client$model$DimensionID : ($Lcom$sas$solutions$odcs$client$model$DimensionID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
        out.write_value(locator, $Lcom$sas$solutions$odcs$client$model$Locator != null ? $Lcom$sas$solutions$odcs$client$model$Locator : ($Lcom$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        out.write_value(securityContext, $Lcom$sas$svcs$authentication$client$SecurityContext != null ? $Lcom$sas$svcs$authentication$client$SecurityContext : ($Lcom$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        in = (InputStream)_invoke(out);
        return(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])in.read_value($Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? $Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO : ($Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")));
    } catch (ApplicationException e) {
        in = (InputStream)e.getInputStream();
        String $_id = in.read_string();
        throw new java.rmi.UnexpectedException($_id);
    } catch (RemarshalException e) {
        return findDimensionTypesByDimension(dimensionIDs, locator, securityContext);
    } finally {
        _releaseReply(in);
    }
    } catch (SystemException e) {
        throw Util.mapSystemException(e);
    }
} else {
    ServantObject so = _servant_preinvoke("findDimensionTypesByDimension", $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder != null ? $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder : ($Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder")));
    if (so != null) {
    try {
        Object[] args = Util.copyObjects(new Object[]{dimensionIDs,locator,securityContext}, _orb());
        com.ralnoro.solutions.odcs.client.model.DimensionID[] idsCopy = (com.ralnoro.solutions.odcs.client.model.DimensionID[])args[0];
        com.ralnoro.solutions.odcs.client.model.Locator locatorCopy = (com.ralnoro.solutions.odcs.client.model.Locator)args[1];
        com.ralnoro.svcs.authentication.client.SecurityContext contextCopy = (com.ralnoro.svcs.authentication.client.SecurityContext)args[2];
        com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] $result = ((DimensionTypeFinder)so.servant).findDimensionTypesByDimension(idsCopy,locatorCopy,contextCopy);
        return(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])Util.copyObject($result, _orb());
    } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
    } finally {
        _servant_postinvoke(so);
    }
    }
    // No local servant available; try the call again
    return findDimensionTypesByDimension(dimensionIDs, locator, securityContext);
}
}

/**
 * Lazy cache for the DimensionID[] array class.
 */
static Class $Lcom$sas$solutions$odcs$client$model$DimensionID;

/**
 * Overloaded getDimensionTypes taking an int key. The interface has two methods with this name, so
 * each operation name is mangled with its IDL parameter types. A Java int appears as "long",
 * giving getDimensionTypes__long__ followed by the Locator and SecurityContext type names; the
 * server must use exactly the same string.
 */
@SuppressWarnings("unchecked")
public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] getDimensionTypes(int key, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
        throws java.rmi.RemoteException {
if (!Util.isLocal(this)) {
    InputStream in = null;
    try {
    try {
        OutputStream out = (OutputStream)_request("getDimensionTypes__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
        // A Java int maps to IDL long, a 32-bit value, so write_long carries the key unchanged,
        // negative values included.
        out.write_long(key);
        out.write_value(locator, $Lcom$sas$solutions$odcs$client$model$Locator != null ? $Lcom$sas$solutions$odcs$client$model$Locator : ($Lcom$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        out.write_value(securityContext, $Lcom$sas$svcs$authentication$client$SecurityContext != null ? $Lcom$sas$svcs$authentication$client$SecurityContext : ($Lcom$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        in = (InputStream)_invoke(out);
        return(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])in.read_value($Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? $Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO : ($Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")));
    } catch (ApplicationException e) {
        in = (InputStream)e.getInputStream();
        String $_id = in.read_string();
        throw new java.rmi.UnexpectedException($_id);
    } catch (RemarshalException e) {
        return getDimensionTypes(key, locator, securityContext);
    } finally {
        _releaseReply(in);
    }
    } catch (SystemException e) {
        throw Util.mapSystemException(e);
    }
} else {
    // The local lookup uses the same mangled name as the remote request, so both paths address the
    // same overload.
    ServantObject so = _servant_preinvoke("getDimensionTypes__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder != null ? $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder : ($Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder")));
    if (so != null) {
    try {
        // key is a primitive passed by value, so only locator and context need copying; their
        // indexes in args are therefore 0 and 1.
        Object[] args = Util.copyObjects(new Object[]{locator,securityContext}, _orb());
        com.ralnoro.solutions.odcs.client.model.Locator locatorCopy = (com.ralnoro.solutions.odcs.client.model.Locator)args[0];
        com.ralnoro.svcs.authentication.client.SecurityContext contextCopy = (com.ralnoro.svcs.authentication.client.SecurityContext)args[1];
        // The original key is passed straight to the servant alongside the copied objects.
        com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] $result = ((DimensionTypeFinder)so.servant).getDimensionTypes(key,locatorCopy,contextCopy);
        return(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])Util.copyObject($result, _orb());
    } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
    } finally {
        _servant_postinvoke(so);
    }
    }
    // No local servant available; try the call again
    return getDimensionTypes(key, locator, securityContext);
}
}

/**
 * Overload with only a locator and a context. Its mangled name lacks the long segment, and that
 * difference alone tells the two overloads apart in the request.
 */
@SuppressWarnings("unchecked")
public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] getDimensionTypes(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
        throws java.rmi.RemoteException {
if (!Util.isLocal(this)) {
    InputStream in = null;
    try {
    try {
        // No key is written, so the request body holds just the two values that follow.
        OutputStream out = (OutputStream)_request("getDimensionTypes__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
        out.write_value(locator, $Lcom$sas$solutions$odcs$client$model$Locator != null ? $Lcom$sas$solutions$odcs$client$model$Locator : ($Lcom$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        out.write_value(securityContext, $Lcom$sas$svcs$authentication$client$SecurityContext != null ? $Lcom$sas$svcs$authentication$client$SecurityContext : ($Lcom$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        in = (InputStream)_invoke(out);
        return(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])in.read_value($Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? $Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO : ($Lcom$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")));
    } catch (ApplicationException e) {
        in = (InputStream)e.getInputStream();
        String $_id = in.read_string();
        throw new java.rmi.UnexpectedException($_id);
    } catch (RemarshalException e) {
        // Retries through this same two-argument overload, not the keyed one.
        return getDimensionTypes(locator, securityContext);
    } finally {
        _releaseReply(in);
    }
    } catch (SystemException e) {
        throw Util.mapSystemException(e);
    }
} else {
    ServantObject so = _servant_preinvoke("getDimensionTypes__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder != null ? $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder : ($Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder")));
    if (so != null) {
    try {
        // Only two arguments exist here, so args holds exactly the locator copy and the context
        // copy.
        Object[] args = Util.copyObjects(new Object[]{locator,securityContext}, _orb());
        com.ralnoro.solutions.odcs.client.model.Locator locatorCopy = (com.ralnoro.solutions.odcs.client.model.Locator)args[0];
        com.ralnoro.svcs.authentication.client.SecurityContext contextCopy = (com.ralnoro.svcs.authentication.client.SecurityContext)args[1];
        com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] $result = ((DimensionTypeFinder)so.servant).getDimensionTypes(locatorCopy,contextCopy);
        return(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])Util.copyObject($result, _orb());
    } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
    } finally {
        _servant_postinvoke(so);
    }
    }
    // No local servant available; try the call again
    return getDimensionTypes(locator, securityContext);
}
}

/**
 * Lazy cache for the plain DimensionTypeID class, not the array class, used by getLocalizations to
 * marshal a single ID.
 */
static Class $com$sas$solutions$odcs$client$model$DimensionTypeID;
/**
 * Lazy cache for the LocaleID[] array class.
 */
static Class $Lcom$sas$solutions$odcs$client$model$LocaleID;
/**
 * Lazy cache for the Localization[] array class, the reply type of getLocalizations.
 */
static Class $Lcom$sas$solutions$odcs$client$model$Localization;

/**
 * Fetches Localization entries for one dimension type and an array of locale IDs. Unlike the other
 * methods, it writes a single object first and returns Localization[] instead of
 * DimensionTypeDTO[].
 */
@SuppressWarnings("unchecked")
public com.ralnoro.solutions.odcs.client.model.Localization[] getLocalizations(com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeID, com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIDs, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
        throws java.rmi.RemoteException {
if (!Util.isLocal(this)) {
    InputStream in = null;
    try {
    try {
        OutputStream out = (OutputStream)_request("getLocalizations", true);
        // The single ID is written directly with its own class; castArray is only needed for the
        // array argument that follows.
        out.write_value(dimensionTypeID, $com$sas$solutions$odcs$client$model$DimensionTypeID != null ? $com$sas$solutions$odcs$client$model$DimensionTypeID : ($com$sas$solutions$odcs$client$model$DimensionTypeID = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
        out.write_value(castArray(localeIDs), $Lcom$sas$solutions$odcs$client$model$LocaleID != null ? $Lcom$sas$solutions$odcs$client$model$LocaleID : ($Lcom$sas$solutions$odcs$client$model$LocaleID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
        out.write_value(securityContext, $Lcom$sas$svcs$authentication$client$SecurityContext != null ? $Lcom$sas$svcs$authentication$client$SecurityContext : ($Lcom$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        in = (InputStream)_invoke(out);
        // The reply is read with the Localization[] class and cast back to that array type.
        return(com.ralnoro.solutions.odcs.client.model.Localization[])in.read_value($Lcom$sas$solutions$odcs$client$model$Localization != null ? $Lcom$sas$solutions$odcs$client$model$Localization : ($Lcom$sas$solutions$odcs$client$model$Localization = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
    } catch (ApplicationException e) {
        in = (InputStream)e.getInputStream();
        String $_id = in.read_string();
        throw new java.rmi.UnexpectedException($_id);
    } catch (RemarshalException e) {
        // Retries with the same three arguments; the new call re-runs the isLocal check.
        return getLocalizations(dimensionTypeID, localeIDs, securityContext);
    } finally {
        _releaseReply(in);
    }
    } catch (SystemException e) {
        throw Util.mapSystemException(e);
    }
} else {
    ServantObject so = _servant_preinvoke("getLocalizations", $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder != null ? $Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder : ($Lcom$sas$solutions$odcs$client$services$DimensionTypeFinder = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder")));
    if (so != null) {
    try {
        // The copies come back in the order given: the ID, the locale array, then the context.
        Object[] args = Util.copyObjects(new Object[]{dimensionTypeID,localeIDs,securityContext}, _orb());
        com.ralnoro.solutions.odcs.client.model.DimensionTypeID idCopy = (com.ralnoro.solutions.odcs.client.model.DimensionTypeID)args[0];
        com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIDsCopy = (com.ralnoro.solutions.odcs.client.model.LocaleID[])args[1];
        com.ralnoro.svcs.authentication.client.SecurityContext contextCopy = (com.ralnoro.svcs.authentication.client.SecurityContext)args[2];
        // The servant receives only the copied values, never the caller's originals.
        com.ralnoro.solutions.odcs.client.model.Localization[] $result = ((DimensionTypeFinder)so.servant).getLocalizations(idCopy,localeIDsCopy,contextCopy);
        return(com.ralnoro.solutions.odcs.client.model.Localization[])Util.copyObject($result, _orb());
    } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
    } finally {
        // Runs after the servant call whatever its outcome, pairing with the preinvoke above.
        _servant_postinvoke(so);
    }
    }
    // No local servant available; try the call again
    return getLocalizations(dimensionTypeID, localeIDs, securityContext);
}
}
}
