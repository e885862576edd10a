package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Client-side RMI-IIOP stub for MemberFinder: each call runs in-process through the servant when
 * the target is colocated, otherwise it marshals the arguments into a CORBA request.
 */
public class _MemberFinder_Stub extends Stub
    implements MemberFinder {

    /**
     * Lazily filled Class caches, each set on first use through class$ and then reused, so a class
     * name is resolved once per field.
     */
    static java.lang.Class class$javax$ejb$EJBObject;
    static java.lang.Class class$javax$ejb$RemoveException;
    static java.lang.Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
    static java.lang.Class class$com$sas$svcs$authentication$client$SecurityContext;
    static java.lang.Class class$com$sas$solutions$odcs$client$services$MemberFinder;
    static java.lang.Class class$com$sas$solutions$odcs$client$model$DimensionID;
    static java.lang.Class class$com$sas$solutions$odcs$client$model$Locator;
    static java.lang.Class class$com$sas$solutions$odcs$client$model$HierarchyID;
    static java.lang.Class array$$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO;

    public MemberPropertyValueDTO[][] getPropertyValues(
        DimensionID p0, MemberID[] p1, Locator p2, SecurityContext p3)
        throws java.rmi.RemoteException {
        // The loop exists so a RemarshalException, or a failed local preinvoke, can restart the
        // whole call, possibly down the remote path.
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke(
                    "getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
                    class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder :
                        (class$com$sas$solutions$odcs$client$services$MemberFinder =
                            class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                // A null servant means local dispatch is not possible right now, so the call loops
                // and tries again.
                if (so == null) {
                    continue;
                }
                // Arguments are copied through the ORB so the servant never shares mutable objects
                // with the caller, keeping pass-by-value semantics even when colocated.
                try {

                    // Copy args
                    Object argsCopy[] =
                        Util.copyObjects(
                            new Object[] { p0, p1, p2, p3 }, _orb());
                    p0 = (DimensionID)argsCopy[0];
                    p1 = (MemberID[])argsCopy[1];
                    p2 = (Locator)argsCopy[2];
                    p3 = (SecurityContext)argsCopy[3];

                    // Invoke
                    com.ralnoro.solutions.odcs.client.services.MemberFinder servant =
                        (com.ralnoro.solutions.odcs.client.services.MemberFinder)so.servant;
                    // The returned array is copied as well, so the caller cannot change the
                    // servant's data through the 2D result.
                    MemberPropertyValueDTO[][] servReturn = servant.getPropertyValues(p0, p1, p2, p3);
                    return (MemberPropertyValueDTO[][])Util.copyObject(servReturn, _orb());
                } catch (Throwable ex) {
                    // The exception is copied for the same by-value reason, then wrapped so
                    // checked and runtime failures reach the caller the way a remote call would
                    // report them.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // The postinvoke runs on every exit, including the continue-free failure
                    // paths, so the servant obtained by preinvoke is always released.
                    _servant_postinvoke(so);
                }
            }

            // Kept outside the inner try so the finally block can release whatever reply stream
            // was obtained, including the one taken from an ApplicationException.
            InputStream in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out =
                        (org.omg.CORBA_2_3.portable.OutputStream)_request(
                            "getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
                            true);
                    out.write_value(
                        p0,
                        class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID :
                            (class$com$sas$solutions$odcs$client$model$DimensionID =
                                class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                    // The MemberID array goes through cast_array and is written with the array
                    // class, which matches the boxedRMI seq1 part of the operation name.
                    out.write_value(
                        cast_array((java.lang.Object)p1),
                        array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID :
                            (array$Lcom$sas$solutions$odcs$client$model$MemberID =
                                class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                    out.write_value(
                        p2,
                        class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator :
                            (class$com$sas$solutions$odcs$client$model$Locator =
                                class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                    // The write order here must match the order the skeleton reads in:
                    // DimensionID, MemberID[], Locator, SecurityContext.
                    out.write_value(
                        p3,
                        class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext :
                            (class$com$sas$svcs$authentication$client$SecurityContext =
                                class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    in = (InputStream)_invoke(out);
                    // The reply is read as a two-dimensional MemberPropertyValueDTO array,
                    // matching the class named in the lookup.
                    com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] $result =
                    (com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][])
                    in.read_value(
                        array$$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO != null ? array$$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO :
                            (array$$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO =
                                class$("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    // This operation declares no application exception, so any repository id read
                    // here becomes an UnexpectedException carrying that id.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // try again...
                    continue;
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are turned into their RemoteException equivalents for
                // the caller.
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Same local-or-remote pattern as getPropertyValues, with the boolean passed and read as a
     * primitive.
     */
    public boolean hasFormulaMembers(
        HierarchyID p0, boolean p1, Locator p2, SecurityContext p3)
        throws java.rmi.RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke(
                    "hasFormulaMembers",
                    class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder :
                        (class$com$sas$solutions$odcs$client$services$MemberFinder =
                            class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                if (so == null) {
                    continue;
                }
                try {

                    // Copy args
                    Object argsCopy[] =
                        Util.copyObjects(
                            new Object[] { p0, p2, p3 }, _orb());
                    // The boolean p1 is left out of the copy because primitives are already passed
                    // by value, so the copied array indices shift: Locator is at 1 and
                    // SecurityContext at 2.
                    p0 = (HierarchyID)argsCopy[0];
                    p2 = (Locator)argsCopy[1];
                    p3 = (SecurityContext)argsCopy[2];

                    // Invoke
                    com.ralnoro.solutions.odcs.client.services.MemberFinder servant =
                        (com.ralnoro.solutions.odcs.client.services.MemberFinder)so.servant;
                    return (servant.hasFormulaMembers(p0, p1, p2, p3));
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            InputStream in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out =
                        (org.omg.CORBA_2_3.portable.OutputStream)_request("hasFormulaMembers", true);
                    out.write_value(
                        p0,
                        class$com$sas$solutions$odcs$client$model$HierarchyID != null ? class$com$sas$solutions$odcs$client$model$HierarchyID :
                            (class$com$sas$solutions$odcs$client$model$HierarchyID =
                                class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                    // The primitive is written in sequence between the two value types, so the
                    // reader must use the same order: HierarchyID, boolean, Locator,
                    // SecurityContext.
                    out.write_boolean(p1);
                    out.write_value(
                        p2,
                        class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator :
                            (class$com$sas$solutions$odcs$client$model$Locator =
                                class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                    out.write_value(
                        p3,
                        class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext :
                            (class$com$sas$svcs$authentication$client$SecurityContext =
                                class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    in = (InputStream)_invoke(out);
                    boolean $result = in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // try again...
                    continue;
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Inherited EJBObject operation; the preinvoke checks against EJBObject instead of
     * MemberFinder.
     */
    public boolean isIdentical(EJBObject p0)
        throws java.rmi.RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke(
                    "isIdentical",
                    class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject :
                        (class$javax$ejb$EJBObject =
                            class$("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {

                    // Copy args
                    p0 = (EJBObject)Util.copyObject(p0, _orb());

                    // Invoke
                    EJBObject servant = (EJBObject)so.servant;
                    return (servant.isIdentical(p0));
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            org.omg.CORBA.portable.InputStream in = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                    // The argument is a remote reference, so it is written as an object reference
                    // rather than a value type.
                    Util.writeRemoteObject(out, p0);
                    in = _invoke(out);
                    boolean $result = (boolean)in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // try again...
                    continue;
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Only remove declares RemoveException, so it alone maps an application exception back to a
     * typed exception instead of UnexpectedException.
     */
    public void remove()
        throws java.rmi.RemoteException,
               javax.ejb.RemoveException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke(
                    "remove",
                    class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject :
                        (class$javax$ejb$EJBObject =
                            class$("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {

                    // Invoke
                    EJBObject servant = (EJBObject)so.servant;
                    servant.remove();
                    return;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    // A RemoveException is rethrown as itself so the caller can catch the declared
                    // type; anything else is wrapped.
                    if (exCopy instanceof javax.ejb.RemoveException) {
                        throw (javax.ejb.RemoveException)exCopy;
                    } else {
                        throw Util.wrapException(exCopy);
                    }
                } finally {
                    _servant_postinvoke(so);
                }
            }

            InputStream in = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("remove", true);
                    // No reply body is expected, so the returned stream is not kept; in stays null
                    // unless an ApplicationException supplies one.
                    _invoke(out);
                    return;
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // The id is compared exactly; only this repository id is unmarshalled as a
                    // RemoveException, and any other id becomes an UnexpectedException.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException)in.read_value(
                            class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException :
                                (class$javax$ejb$RemoveException =
                                    class$("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    // try again...
                    continue;
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the caller sees no checked-exception
        // declaration for T.
        throw (T) thrown;
    }

}
