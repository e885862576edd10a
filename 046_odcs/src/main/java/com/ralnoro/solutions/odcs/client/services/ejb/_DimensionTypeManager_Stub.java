/*
 * Client-side RMI-IIOP stub for the DimensionTypeManager remote interface: each business method
 * and each inherited EJBObject method is sent either as a CORBA request or as a direct call on a
 * co-located servant. Every method has the same shape. An endless loop checks Util.isLocal. On the
 * remote path it marshals the arguments in declaration order, invokes the operation, unmarshals
 * the reply and translates CORBA exceptions into RMI ones. On the local path it obtains the
 * servant, copies the arguments and the result through the ORB, and releases the servant
 * afterwards. All methods share the lazily filled static Class fields and the loadClass helper
 * that fills them.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Each public method below follows the same protocol: build a request from _request, write the
 * arguments with write_value, call _invoke, read the result, and always release the reply in
 * finally. A RemarshalException restarts that sequence from the top of the enclosing loop, so
 * argument writing must stay inside the loop body.
 */
public class _DimensionTypeManager_Stub extends Stub implements DimensionTypeManager
{
    
    /*
     * Class type IDs
     */
    private final static String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.DimensionTypeManager:0000000000000000"
    };
    
    /*
     * Lazily loaded classes used for marshalling
     */
    static java.lang.Class class$javax$ejb$EJBHome;
    /**
     * These static fields cache Class objects for the parameter, return and exception types. Each
     * use site reads the field and, if it is still null, stores the result of loadClass in it. The
     * first call of a method therefore pays for Class.forName and later calls reuse the cached
     * value. Two threads calling at the same time may both run loadClass; each simply stores the
     * Class that Class.forName returns.
     */
    static java.lang.Class class$javax$ejb$EJBObject;
    static java.lang.Class class$javax$ejb$RemoveException;
    static java.lang.Class class$javax$ejb$Handle;
    static java.lang.Class class$1$com$sas$solutions$odcs$client$etl$ETLDimensionType;
    static java.lang.Class class$com$sas$solutions$odcs$client$etl$ETLOptions;
    static java.lang.Class class$com$sas$svcs$authentication$client$SecurityContext;
    static java.lang.Class class$com$sas$solutions$odcs$client$services$DimensionTypeManager;
    static java.lang.Class class$1$com$sas$solutions$odcs$client$model$DimensionTypeDTO;
    static java.lang.Class class$com$sas$solutions$odcs$client$CreateOptions;
    static java.lang.Class class$com$sas$solutions$odcs$client$model$DimensionTypeDTO;
    static java.lang.Class class$com$sas$solutions$odcs$client$model$DimensionDTO;
    static java.lang.Class class$1$com$sas$solutions$odcs$client$model$MemberDTO;
    static java.lang.Class class$2$com$sas$solutions$odcs$client$model$MemberPropertyValueDTO;
    static java.lang.Class class$com$sas$solutions$odcs$client$model$HierarchyDTO;
    /**
     * Holds the class loaded from the name "[I", the JVM name for int[]. It is shared by both int
     * array parameters of defineDimensionType, so whichever write runs first fills it for the
     * other.
     */
    static java.lang.Class class$1$I;
    static java.lang.Class class$com$sas$solutions$odcs$client$model$DimensionTypeID;
    static java.lang.Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static java.lang.Class class$com$sas$solutions$odcs$client$UpdateOptions;
    static java.lang.Class class$1$com$sas$solutions$odcs$client$model$Localization;
    
    /*
     * _ids
     */
    public String[] _ids()
    {
        // The ORB uses these repository IDs to tell which interfaces this object supports. The
        // array holds three entries: the EJB remote interface, javax.ejb.EJBObject and the
        // services interface. The shared static array itself is returned, not a copy.
        return _type_ids;
    }
    
    
    /*
     * Helper methods.
     */
    private java.io.Serializable toSerializable(Object obj){
        // write_value takes a Serializable, and a parameter declared as an array type is not
        // statically one. Every Java array implements Serializable, so this cast always succeeds
        // for a non-null array and only satisfies the compiler.
        return (java.io.Serializable) obj;
    }
    
    /**
     * Resolves a class by its binary name. Array types use the JVM descriptor form, such as
     * "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;" for MemberDTO[].
     */
    static Class loadClass(java.lang.String className)
    {
        try
        {
            // Class.forName uses the class loader of this stub class, so the marshalled types must
            // be visible from that loader.
            return java.lang.Class.forName(className);
        }
        catch(java.lang.ClassNotFoundException ex)
        {
            // Rethrowing as the unchecked NoClassDefFoundError lets loadClass sit inside the
            // inline cache expressions without a checked exception. The original exception is
            // lost; only its message is kept.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /*
     * Methods
     */
    public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] createDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] arg0, com.ralnoro.solutions.odcs.client.CreateOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2) throws RemoteException
    {
        // The loop repeats only when a RemarshalException is caught below; every other path
        // returns or throws. A retry writes all arguments again on a fresh request.
        while(true) {
            // Util.isLocal is true when the servant lives in this ORB's process. In that case the
            // call skips the wire and goes through _servant_preinvoke instead.
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // The second argument, true, requests a reply, so _invoke waits for the
                        // server's answer even though the operation is named explicitly.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createDimensionType", true);
                        // The arguments are written in the exact order the server reads them: the
                        // DTO array, then CreateOptions, then SecurityContext. Reordering these
                        // writes would make the server decode the wrong values. The class argument
                        // tells the stream which value type is expected.
                        out.write_value(toSerializable(arg0), (class$1$com$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? class$1$com$sas$solutions$odcs$client$model$DimensionTypeDTO : (class$1$com$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))));
                        out.write_value(arg1, (class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"))));
                        out.write_value(arg2, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        // The returned array is a fresh instance decoded from the reply stream, so
                        // the caller never shares it with the server.
                        return (com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])in.read_value((class$1$com$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? class$1$com$sas$solutions$odcs$client$model$DimensionTypeDTO : (class$1$com$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))));
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        // An ApplicationException means the server raised a user exception, and
                        // the reply stream starts with its repository ID. This method declares no
                        // such exception, so every ID ends in UnexpectedException.
                        java.lang.String id = in.read_string();
                        // The ID is the only detail carried into the UnexpectedException; the rest
                        // of the reply is not read.
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        // This runs on every exit, including a remarshal retry. It hands the reply
                        // stream back to the ORB. The stream is still null when the failure came
                        // before _invoke returned.
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    // CORBA system exceptions, such as a communication failure, are mapped to
                    // RemoteException subclasses. This matches the throws clause, so callers
                    // handle only RMI exceptions.
                    throw Util.mapSystemException(systemException);
                }
            } else {
                // The servant is requested with the operation name and the expected interface
                // class. A non-null result must be paired with _servant_postinvoke, which the
                // finally block below provides.
                ServantObject servantObject = _servant_preinvoke("createDimensionType", (class$com$sas$solutions$odcs$client$services$DimensionTypeManager != null ? class$com$sas$solutions$odcs$client$services$DimensionTypeManager : (class$com$sas$solutions$odcs$client$services$DimensionTypeManager = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
                // A null result means the servant can't be used in-process right now. The method
                // calls itself again, and that new call re-checks Util.isLocal and may take the
                // remote path.
                if(servantObject == null)
                    return createDimensionType(arg0, arg1, arg2);
                try
                {
                    // The arguments are copied through the ORB so the servant sees values, not the
                    // caller's own objects. This gives the same by-value behaviour as a remote
                    // call. Copying all three in one call keeps their order in the returned array,
                    // which the casts below rely on.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1, arg2}, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])args[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.CreateOptions)args[1];
                    arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[2];
                    com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] result = ((com.ralnoro.solutions.odcs.client.services.DimensionTypeManager)servantObject.servant).createDimensionType(arg0, arg1, arg2);
                    // The result is copied as well, so later changes by the servant to its own
                    // array don't reach the caller.
                    return (com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[])Util.copyObject(result, _orb());
                }
                catch(Throwable throwable)
                {
                    // Exceptions from the servant are copied too, for the same by-value reason.
                    // Util.wrapException then turns the copy into the RemoteException that is
                    // thrown.
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    // This releases the servant taken by _servant_preinvoke. It also runs when the
                    // servant throws, so the pairing always holds.
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Same two paths as createDimensionType, with four arguments and a single DTO as the result.
     * The DimensionTypeID goes first on the wire because it is the first declared parameter.
     */
    public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO createDimensionTypeAlias(com.ralnoro.solutions.odcs.client.model.DimensionTypeID arg0, com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO arg1, com.ralnoro.solutions.odcs.client.CreateOptions arg2, com.ralnoro.svcs.authentication.client.SecurityContext arg3) throws RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createDimensionTypeAlias", true);
                        // The first write is the identifier, then the DTO, options and security
                        // context. This order must match the server's reading order.
                        out.write_value(arg0, (class$com$sas$solutions$odcs$client$model$DimensionTypeID != null ? class$com$sas$solutions$odcs$client$model$DimensionTypeID : (class$com$sas$solutions$odcs$client$model$DimensionTypeID = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
                        out.write_value(arg1, (class$com$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? class$com$sas$solutions$odcs$client$model$DimensionTypeDTO : (class$com$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
                        out.write_value(arg2, (class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"))));
                        out.write_value(arg3, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        // Reads one DimensionTypeDTO value from the reply, using the cached
                        // non-array class, which differs from the array class used by
                        // createDimensionType.
                        return (com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO)in.read_value((class$com$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? class$com$sas$solutions$odcs$client$model$DimensionTypeDTO : (class$com$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                // The local path uses the same operation name as the remote request and the
                // services interface class, so both paths target the same method.
                ServantObject servantObject = _servant_preinvoke("createDimensionTypeAlias", (class$com$sas$solutions$odcs$client$services$DimensionTypeManager != null ? class$com$sas$solutions$odcs$client$services$DimensionTypeManager : (class$com$sas$solutions$odcs$client$services$DimensionTypeManager = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
                if(servantObject == null)
                    return createDimensionTypeAlias(arg0, arg1, arg2, arg3);
                try
                {
                    // All four arguments are copied together. Index 0 is the ID and index 3 the
                    // security context, matching the casts that follow.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1, arg2, arg3}, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionTypeID)args[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO)args[1];
                    arg2 = (com.ralnoro.solutions.odcs.client.CreateOptions)args[2];
                    arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[3];
                    // The servant's result is kept in a local variable only so that it can be
                    // copied before it is returned.
                    com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO result = ((com.ralnoro.solutions.odcs.client.services.DimensionTypeManager)servantObject.servant).createDimensionTypeAlias(arg0, arg1, arg2, arg3);
                    return (com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO)Util.copyObject(result, _orb());
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Sends nine arguments and expects no result value. Besides value objects and arrays, the
     * arguments include a two-dimensional array and two int arrays, each written as its own value.
     */
    public void defineDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO arg0, com.ralnoro.solutions.odcs.client.model.DimensionDTO arg1, com.ralnoro.solutions.odcs.client.model.MemberDTO[] arg2, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] arg3, com.ralnoro.solutions.odcs.client.model.HierarchyDTO arg4, int[] arg5, int[] arg6, com.ralnoro.solutions.odcs.client.CreateOptions arg7, com.ralnoro.svcs.authentication.client.SecurityContext arg8) throws RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("defineDimensionType", true);
                        // The single DTO goes first, then the DimensionDTO, the member array, the
                        // property-value matrix, the hierarchy, both int arrays, the options and
                        // the security context, in that order.
                        out.write_value(arg0, (class$com$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? class$com$sas$solutions$odcs$client$model$DimensionTypeDTO : (class$com$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
                        out.write_value(arg1, (class$com$sas$solutions$odcs$client$model$DimensionDTO != null ? class$com$sas$solutions$odcs$client$model$DimensionDTO : (class$com$sas$solutions$odcs$client$model$DimensionDTO = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO"))));
                        // The member array is written as one value of type MemberDTO[]; its length
                        // and elements travel inside that value.
                        out.write_value(toSerializable(arg2), (class$1$com$sas$solutions$odcs$client$model$MemberDTO != null ? class$1$com$sas$solutions$odcs$client$model$MemberDTO : (class$1$com$sas$solutions$odcs$client$model$MemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
                        // The two-dimensional array uses the descriptor with two leading brackets.
                        // An outer array of length 3 is therefore sent as one value holding three
                        // inner arrays, not as three separate writes.
                        out.write_value(toSerializable(arg3), (class$2$com$sas$solutions$odcs$client$model$MemberPropertyValueDTO != null ? class$2$com$sas$solutions$odcs$client$model$MemberPropertyValueDTO : (class$2$com$sas$solutions$odcs$client$model$MemberPropertyValueDTO = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;"))));
                        out.write_value(arg4, (class$com$sas$solutions$odcs$client$model$HierarchyDTO != null ? class$com$sas$solutions$odcs$client$model$HierarchyDTO : (class$com$sas$solutions$odcs$client$model$HierarchyDTO = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO"))));
                        // Both int arrays are written against the same cached int[] class. When
                        // these writes run, the first one fills the cache and the second reuses
                        // it.
                        out.write_value(toSerializable(arg5), (class$1$I != null ? class$1$I : (class$1$I = loadClass("[I"))));
                        out.write_value(toSerializable(arg6), (class$1$I != null ? class$1$I : (class$1$I = loadClass("[I"))));
                        out.write_value(arg7, (class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"))));
                        out.write_value(arg8, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        // No reply value is read for a void operation, so the input stream is
                        // never assigned on success and stays null for the finally block.
                        _invoke(out);
                        return;                    
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                ServantObject servantObject = _servant_preinvoke("defineDimensionType", (class$com$sas$solutions$odcs$client$services$DimensionTypeManager != null ? class$com$sas$solutions$odcs$client$services$DimensionTypeManager : (class$com$sas$solutions$odcs$client$services$DimensionTypeManager = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
                // When no servant is available, the void result is handled by calling itself and
                // returning afterwards, instead of returning a value.
                if(servantObject == null) {
                    defineDimensionType(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
                    return;
                }
                try
                {
                    // All nine arguments are copied in one call before the servant runs. Index 3
                    // comes back as the two-dimensional array and indexes 5 and 6 as the int
                    // arrays.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8}, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO)args[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.model.DimensionDTO)args[1];
                    arg2 = (com.ralnoro.solutions.odcs.client.model.MemberDTO[])args[2];
                    arg3 = (com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][])args[3];
                    arg4 = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)args[4];
                    arg5 = (int[])args[5];
                    arg6 = (int[])args[6];
                    arg7 = (com.ralnoro.solutions.odcs.client.CreateOptions)args[7];
                    arg8 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[8];
                    ((com.ralnoro.solutions.odcs.client.services.DimensionTypeManager)servantObject.servant).defineDimensionType(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
                    // Nothing needs copying back for a void call, so the method returns as soon as
                    // the servant finishes.
                    return;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Three arguments, no result. Apart from the DeleteOptions type, the remote and local handling
     * follows the same pattern as defineDimensionType.
     */
    public void deleteDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeID arg0, com.ralnoro.solutions.odcs.client.DeleteOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2) throws RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("deleteDimensionType", true);
                        // The identifier is written first, then the DeleteOptions and the security
                        // context.
                        out.write_value(arg0, (class$com$sas$solutions$odcs$client$model$DimensionTypeID != null ? class$com$sas$solutions$odcs$client$model$DimensionTypeID : (class$com$sas$solutions$odcs$client$model$DimensionTypeID = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
                        out.write_value(arg1, (class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
                        out.write_value(arg2, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        // _invoke still waits for the reply because the request was created with a
                        // reply expected. Server-side failures therefore arrive here as
                        // exceptions, not silently.
                        _invoke(out);
                        return;                    
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                // The operation name here must equal the remote one so that the servant dispatch
                // and the wire request refer to the same operation.
                ServantObject servantObject = _servant_preinvoke("deleteDimensionType", (class$com$sas$solutions$odcs$client$services$DimensionTypeManager != null ? class$com$sas$solutions$odcs$client$services$DimensionTypeManager : (class$com$sas$solutions$odcs$client$services$DimensionTypeManager = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
                if(servantObject == null) {
                    deleteDimensionType(arg0, arg1, arg2);
                    return;
                }
                try
                {
                    // Copying the identifier and options keeps the servant from holding references
                    // to the caller's objects after the call returns.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1, arg2}, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionTypeID)args[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.DeleteOptions)args[1];
                    arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[2];
                    ((com.ralnoro.solutions.odcs.client.services.DimensionTypeManager)servantObject.servant).deleteDimensionType(arg0, arg1, arg2);
                    return;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Takes and returns arrays of the same type. Separate array instances move in each direction,
     * so the returned array is never the array that was passed in.
     */
    public com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[] etlDimensionTypes(com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[] arg0, com.ralnoro.solutions.odcs.client.etl.ETLOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2) throws RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("etlDimensionTypes", true);
                        // The input array and the returned array share one cached Class field,
                        // because both have the same array type.
                        out.write_value(toSerializable(arg0), (class$1$com$sas$solutions$odcs$client$etl$ETLDimensionType != null ? class$1$com$sas$solutions$odcs$client$etl$ETLDimensionType : (class$1$com$sas$solutions$odcs$client$etl$ETLDimensionType = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionType;"))));
                        out.write_value(arg1, (class$com$sas$solutions$odcs$client$etl$ETLOptions != null ? class$com$sas$solutions$odcs$client$etl$ETLOptions : (class$com$sas$solutions$odcs$client$etl$ETLOptions = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLOptions"))));
                        out.write_value(arg2, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        // Reads the server's array of the same element type. Its length can differ
                        // from the input array; the stub does not compare the two.
                        return (com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[])in.read_value((class$1$com$sas$solutions$odcs$client$etl$ETLDimensionType != null ? class$1$com$sas$solutions$odcs$client$etl$ETLDimensionType : (class$1$com$sas$solutions$odcs$client$etl$ETLDimensionType = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionType;"))));
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                ServantObject servantObject = _servant_preinvoke("etlDimensionTypes", (class$com$sas$solutions$odcs$client$services$DimensionTypeManager != null ? class$com$sas$solutions$odcs$client$services$DimensionTypeManager : (class$com$sas$solutions$odcs$client$services$DimensionTypeManager = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
                // No servant available: retry through a fresh call that decides again between the
                // local and remote paths.
                if(servantObject == null)
                    return etlDimensionTypes(arg0, arg1, arg2);
                try
                {
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1, arg2}, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[])args[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.etl.ETLOptions)args[1];
                    arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[2];
                    com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[] result = ((com.ralnoro.solutions.odcs.client.services.DimensionTypeManager)servantObject.servant).etlDimensionTypes(arg0, arg1, arg2);
                    // The copied result is cast back to the declared array type before it is
                    // returned.
                    return (com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[])Util.copyObject(result, _orb());
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Getter from javax.ejb.EJBObject. It uses the plain CORBA stream types because reading an
     * object reference needs no value-type support from the 2_3 streams.
     */
    public javax.ejb.EJBHome getEJBHome() throws RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        // The operation name carries the _get_ prefix because the getter is sent
                        // as an attribute read, not as a plain method call.
                        org.omg.CORBA.portable.OutputStream out = _request("_get_EJBHome", true);
                        in = _invoke(out);
                        // read_Object with a class argument lets the ORB return a reference of the
                        // requested interface type, not just a generic CORBA object.
                        return (javax.ejb.EJBHome)in.read_Object((class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome"))));
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = ex.getInputStream();
                        java.lang.String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                // EJBObject methods ask for the servant as javax.ejb.EJBObject. The business
                // methods pass the services interface class instead.
                ServantObject servantObject = _servant_preinvoke("_get_EJBHome", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))));
                if(servantObject == null)
                    return getEJBHome();
                try
                {
                    // The home reference from the servant is copied through the ORB before it is
                    // returned, as results on every local path are.
                    return (javax.ejb.EJBHome)Util.copyObject(((javax.ejb.EJBObject)servantObject.servant).getEJBHome(), _orb());
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Handle is read as an abstract interface, so the reply can hold either an object reference or
     * a value. This is why the 2_3 input stream type is needed here.
     */
    public javax.ejb.Handle getHandle() throws RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // Created with the base stream type; only the reply stream is cast to the
                        // 2_3 type, because read_abstract_interface is defined there.
                        org.omg.CORBA.portable.OutputStream out = _request("_get_handle", true);
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        // read_abstract_interface decides from the stream whether to build a
                        // reference or a value of the Handle type.
                        return (javax.ejb.Handle)in.read_abstract_interface((class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = loadClass("javax.ejb.Handle"))));
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                ServantObject servantObject = _servant_preinvoke("_get_handle", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))));
                if(servantObject == null)
                    return getHandle();
                try
                {
                    return (javax.ejb.Handle)Util.copyObject(((javax.ejb.EJBObject)servantObject.servant).getHandle(), _orb());
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * The primary key has the static type Object, so its concrete type is known only from the
     * reply itself.
     */
    public java.lang.Object getPrimaryKey() throws RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream out = _request("_get_primaryKey", true);
                        in = _invoke(out);
                        // Util.readAny reads a self-describing any from the reply, because no
                        // fixed class can be given for an Object return.
                        return (java.lang.Object)Util.readAny(in);
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = ex.getInputStream();
                        java.lang.String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                // The key from the servant is copied before it is returned, so the caller gets a
                // value detached from the servant's own key object.
                ServantObject servantObject = _servant_preinvoke("_get_primaryKey", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))));
                if(servantObject == null)
                    return getPrimaryKey();
                try
                {
                    return (java.lang.Object)Util.copyObject(((javax.ejb.EJBObject)servantObject.servant).getPrimaryKey(), _orb());
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * The argument is another EJBObject, so it is sent as a remote reference, not as a serialized
     * value, and the answer comes back as a single boolean.
     */
    public boolean isIdentical(javax.ejb.EJBObject arg0) throws RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                        // Util.writeRemoteObject writes the argument as an object reference. A
                        // stub is written as is, while an exported implementation is written
                        // through its connected reference.
                        Util.writeRemoteObject(out, arg0);
                        in = _invoke(out);
                        // A boolean needs no value-type handling, so the reply is read as a raw
                        // boolean.
                        return in.read_boolean();
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = ex.getInputStream();
                        java.lang.String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                ServantObject servantObject = _servant_preinvoke("isIdentical", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))));
                // When no servant is available, the method falls back to a fresh call, as the
                // other methods do.
                if(servantObject == null)
                    return isIdentical(arg0);
                try
                {
                    // Only one argument exists, so copyObject is used, not copyObjects. The copied
                    // reference replaces the caller's argument before the servant compares
                    // identities.
                    arg0 = (javax.ejb.EJBObject)Util.copyObject(arg0, _orb());
                    return ((javax.ejb.EJBObject)servantObject.servant).isIdentical(arg0);
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * The only method here with a declared user exception: RemoveException is rebuilt from the
     * reply, and every other user exception still becomes UnexpectedException.
     */
    public void remove() throws RemoteException, javax.ejb.RemoveException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // No arguments are written; only the operation name and the reply flag
                        // define the request.
                        org.omg.CORBA.portable.OutputStream out = _request("remove", true);
                        _invoke(out);
                        return;                    
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String id = in.read_string();
                        // The repository ID decides the case. An ID of
                        // "IDL:javax/ejb/RemoveEx:1.0" selects RemoveException, and any other ID
                        // falls to the else branch.
                        if(id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            // The exception value follows its ID in the reply stream and is read
                            // as a RemoveException value, then thrown unchanged to the caller.
                            throw (javax.ejb.RemoveException)in.read_value((class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = loadClass("javax.ejb.RemoveException"))));
                        } else {
                            // An unknown ID cannot be decoded into a declared type, so only the ID
                            // string is reported.
                            throw new UnexpectedException(id);
                        }
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                ServantObject servantObject = _servant_preinvoke("remove", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))));
                // Falls back to a fresh call when no servant is available; the void result is
                // handled by returning afterwards.
                if(servantObject == null) {
                    remove();
                    return;
                }
                try
                {
                    ((javax.ejb.EJBObject)servantObject.servant).remove();
                    return;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    // A copied RemoveException is thrown as is, because remove declares it. Only
                    // other throwables go through Util.wrapException. Without this check a
                    // RemoveException would reach the caller wrapped in a RemoteException.
                    if(throwable2 instanceof javax.ejb.RemoveException)
                      throw (javax.ejb.RemoveException)throwable2;
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * First of two overloads with this name. The operation name on the wire carries the full
     * parameter types so that the server can tell the overloads apart.
     */
    public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO updateDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO arg0, com.ralnoro.solutions.odcs.client.UpdateOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2) throws RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // The mangled name joins the parameter type names with double underscores,
                        // with each package's dots replaced by single underscores. This overload's
                        // three parameters give the DTO, UpdateOptions and SecurityContext
                        // segments.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The DTO goes first, then the UpdateOptions and the security context.
                        out.write_value(arg0, (class$com$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? class$com$sas$solutions$odcs$client$model$DimensionTypeDTO : (class$com$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
                        out.write_value(arg1, (class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions"))));
                        out.write_value(arg2, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        // The server's answer is a separate DimensionTypeDTO decoded from the
                        // reply, not the argument that was sent.
                        return (com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO)in.read_value((class$com$sas$solutions$odcs$client$model$DimensionTypeDTO != null ? class$com$sas$solutions$odcs$client$model$DimensionTypeDTO : (class$com$sas$solutions$odcs$client$model$DimensionTypeDTO = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                // The local servant is looked up under the same mangled name. Using the short name
                // here would no longer match the remote operation.
                ServantObject servantObject = _servant_preinvoke("updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$DimensionTypeManager != null ? class$com$sas$solutions$odcs$client$services$DimensionTypeManager : (class$com$sas$solutions$odcs$client$services$DimensionTypeManager = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
                if(servantObject == null)
                    return updateDimensionType(arg0, arg1, arg2);
                try
                {
                    // The three copies are taken at indexes 0 to 2 in declaration order, matching
                    // the casts below.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1, arg2}, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO)args[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.UpdateOptions)args[1];
                    arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[2];
                    com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO result = ((com.ralnoro.solutions.odcs.client.services.DimensionTypeManager)servantObject.servant).updateDimensionType(arg0, arg1, arg2);
                    return (com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO)Util.copyObject(result, _orb());
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Second overload: it changes localizations for an identified dimension type and returns
     * nothing. Its wire name differs from the first overload only through the mangled parameter
     * list.
     */
    public void updateDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeID arg0, com.ralnoro.solutions.odcs.client.model.Localization[] arg1, com.ralnoro.solutions.odcs.client.UpdateOptions arg2, com.ralnoro.svcs.authentication.client.SecurityContext arg3) throws RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // The Localization[] parameter is mangled as org_omg_boxedRMI followed by
                        // the package and seq1_Localization. seq1 marks a one-dimensional array,
                        // so a two-dimensional parameter would have read seq2.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(arg0, (class$com$sas$solutions$odcs$client$model$DimensionTypeID != null ? class$com$sas$solutions$odcs$client$model$DimensionTypeID : (class$com$sas$solutions$odcs$client$model$DimensionTypeID = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
                        // The localization array is passed through toSerializable and written with
                        // its array class, after the identifier and before the options.
                        out.write_value(toSerializable(arg1), (class$1$com$sas$solutions$odcs$client$model$Localization != null ? class$1$com$sas$solutions$odcs$client$model$Localization : (class$1$com$sas$solutions$odcs$client$model$Localization = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;"))));
                        out.write_value(arg2, (class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions"))));
                        out.write_value(arg3, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        // Void operation: only the completion or failure of the request matters,
                        // so no result is read.
                        _invoke(out);
                        return;                    
                    }
                    catch(RemarshalException remarshal)
                    {
                        // nothing to do here
                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        java.lang.String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                catch(SystemException systemException)
                {
                    throw Util.mapSystemException(systemException);
                }
            } else {
                // The same long mangled name as the remote request is needed for the local
                // dispatch to reach this overload.
                ServantObject servantObject = _servant_preinvoke("updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$DimensionTypeManager != null ? class$com$sas$solutions$odcs$client$services$DimensionTypeManager : (class$com$sas$solutions$odcs$client$services$DimensionTypeManager = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
                if(servantObject == null) {
                    // Calls this same four-argument overload, so the retry cannot switch to the
                    // other updateDimensionType.
                    updateDimensionType(arg0, arg1, arg2, arg3);
                    return;
                }
                try
                {
                    // All four arguments, including the localization array, are copied before the
                    // servant sees them.
                    Object[] args = Util.copyObjects(new Object[]{arg0, arg1, arg2, arg3}, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionTypeID)args[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.model.Localization[])args[1];
                    arg2 = (com.ralnoro.solutions.odcs.client.UpdateOptions)args[2];
                    arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext)args[3];
                    ((com.ralnoro.solutions.odcs.client.services.DimensionTypeManager)servantObject.servant).updateDimensionType(arg0, arg1, arg2, arg3);
                    return;
                }
                catch(Throwable throwable)
                {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
                    throw Util.wrapException(throwable2);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
}
