package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;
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
 * Client stub for MemberFinder. Each method either marshals the call over IIOP or, when the target
 * is in the same process, calls the servant directly. Both paths give the caller the same
 * copy-by-value behaviour.
 */
public class _MemberFinder_Stub extends Stub implements MemberFinder
{
    /**
     * Returns the historical member codes for a dimension type. The security context is always
     * sent as the last argument.
     */
    public String[] getHistoricalMemberCodes(DimensionTypeID paramDimensionTypeID, SecurityContext paramSecurityContext)
        throws RemoteException
    {
        // Util.isLocal decides between the remote IIOP path and the in-process path.
        if(!Util.isLocal(this)) {
            InputStream ins = null;
            try {
                // Passing true means a reply is expected, so _invoke waits and returns the reply
                // stream.
                OutputStream outs = (OutputStream)_request("getHistoricalMemberCodes", true);
                // Arguments must be written in exactly the order and with the types the server
                // reads them. Reordering these writes would corrupt the call.
                outs.write_value(paramDimensionTypeID, class$com$sas$solutions$odcs$client$model$DimensionTypeID != null ? class$com$sas$solutions$odcs$client$model$DimensionTypeID : (class$com$sas$solutions$odcs$client$model$DimensionTypeID = class$("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
                outs.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                ins = (InputStream)_invoke(outs);
                // The reply is read as a String array, matching the declared return type.
                return (String[])ins.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
            } catch(ApplicationException _ex) {
                try {
                    ins = (InputStream)_ex.getInputStream();
                    // The only checked exception this method declares is RemoteException, so any
                    // application exception the server raises has no declared counterpart. Its
                    // repository id is read from the reply and reported as an UnexpectedException.
                    String id = ins.read_string();
                    throw new UnexpectedException(id);
                } catch(SystemException systemexception) {
                    // The reply stream can itself fail while being read. That CORBA failure is
                    // turned into a RemoteException, like those from the main call.
                    throw Util.mapSystemException(systemexception);
                }
            } catch(RemarshalException _ex) {
                // the ORB asked for the request to be sent again
                return getHistoricalMemberCodes(paramDimensionTypeID, paramSecurityContext);
            } catch(SystemException systemexception) {
                // CORBA system exceptions become RemoteException subclasses, so callers only ever
                // deal with the declared RemoteException.
                throw Util.mapSystemException(systemexception);
            } finally {
                // ins is still null if the failure happened before a reply arrived. The reply
                // stream is released on every path out of the try.
                _releaseReply(ins);
            }
        } else {
            ServantObject servantobject = _servant_preinvoke("getHistoricalMemberCodes", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
            // A null servant means the local shortcut cannot be used for this call. Calling the
            // method again starts over, so Util.isLocal is checked again.
            if(servantobject == null)
                return getHistoricalMemberCodes(paramDimensionTypeID, paramSecurityContext);
            try {
                // Arguments are copied through the ORB so the in-process servant sees separate
                // objects, as it would with a remote call. Without this, the servant could change
                // the caller's DimensionTypeID or SecurityContext.
                Object[] copies = Util.copyObjects(new Object[]{paramDimensionTypeID, paramSecurityContext}, _orb());
                paramDimensionTypeID = (DimensionTypeID)copies[0];
                paramSecurityContext = (SecurityContext)copies[1];
                Object obj = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantobject.servant).getHistoricalMemberCodes(paramDimensionTypeID, paramSecurityContext);
                // The result is copied for the same reason, so the caller does not share the array
                // the servant may still hold.
                obj = Util.copyObject(obj, _orb());
                return (String[])obj;
            } catch(Throwable throwable) {
                // The thrown exception is copied as well, then wrapException rethrows it.
                // RemoteExceptions and unchecked throwables pass through, and anything else comes
                // back wrapped.
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                throw Util.wrapException(throwable1);
            } finally {
                // Every _servant_preinvoke must be paired with this release, on both the normal
                // and the exception path.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Returns localizations of one member in one dimension for the given locales. The locale array
     * is marshalled as an array value, after the dimension and member ids.
     */
    public Localization[] getLocalizations(DimensionID paramDimensionID, MemberID paramMemberID, LocaleID[] paramArrayOfLocaleID, SecurityContext paramSecurityContext)
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            InputStream ins = null;
            try {
                OutputStream outs = (OutputStream)_request("getLocalizations", true);
                outs.write_value(paramDimensionID, class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                outs.write_value(paramMemberID, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
                // The array goes after paramMemberID and before the security context. Its written
                // type must stay the LocaleID array class.
                outs.write_value(cast_array(paramArrayOfLocaleID), array$Lcom$sas$solutions$odcs$client$model$LocaleID != null ? array$Lcom$sas$solutions$odcs$client$model$LocaleID : (array$Lcom$sas$solutions$odcs$client$model$LocaleID = class$("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
                outs.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                ins = (InputStream)_invoke(outs);
                return (Localization[])ins.read_value(array$Lcom$sas$solutions$odcs$client$model$Localization != null ? array$Lcom$sas$solutions$odcs$client$model$Localization : (array$Lcom$sas$solutions$odcs$client$model$Localization = class$("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
            } catch(ApplicationException _ex) {
                try {
                    ins = (InputStream)_ex.getInputStream();
                    String id = ins.read_string();
                    throw new UnexpectedException(id);
                } catch(SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            } catch(RemarshalException _ex) {
                // the ORB asked for the request to be sent again
                return getLocalizations(paramDimensionID, paramMemberID, paramArrayOfLocaleID, paramSecurityContext);
            } catch(SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(ins);
            }
        } else {
            ServantObject servantobject = _servant_preinvoke("getLocalizations", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
            if(servantobject == null)
                return getLocalizations(paramDimensionID, paramMemberID, paramArrayOfLocaleID, paramSecurityContext);
            try {
                // All four arguments, including the locale array, are copied together in one call,
                // so copies[i] lines up with the order of this array.
                Object[] copies = Util.copyObjects(new Object[]{paramDimensionID, paramMemberID, paramArrayOfLocaleID, paramSecurityContext}, _orb());
                paramDimensionID = (DimensionID)copies[0];
                paramMemberID = (MemberID)copies[1];
                paramArrayOfLocaleID = (LocaleID[])copies[2];
                paramSecurityContext = (SecurityContext)copies[3];
                Object obj = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantobject.servant).getLocalizations(paramDimensionID, paramMemberID, paramArrayOfLocaleID, paramSecurityContext);
                obj = Util.copyObject(obj, _orb());
                return (Localization[])obj;
            } catch(Throwable throwable) {
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                throw Util.wrapException(throwable1);
            } finally {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Returns the ids of members in a hierarchy that match the locator, using the same remote and
     * local handling as the other methods.
     */
    public MemberID[] getMemberIds(HierarchyID paramHierarchyID, Locator paramLocator, SecurityContext paramSecurityContext)
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            InputStream ins = null;
            try {
                OutputStream outs = (OutputStream)_request("getMemberIds", true);
                outs.write_value(paramHierarchyID, class$com$sas$solutions$odcs$client$model$HierarchyID != null ? class$com$sas$solutions$odcs$client$model$HierarchyID : (class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                outs.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                outs.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                ins = (InputStream)_invoke(outs);
                return (MemberID[])ins.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
            } catch(ApplicationException _ex) {
                try {
                    ins = (InputStream)_ex.getInputStream();
                    String id = ins.read_string();
                    throw new UnexpectedException(id);
                } catch(SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            } catch(RemarshalException _ex) {
                // the ORB asked for the request to be sent again
                return getMemberIds(paramHierarchyID, paramLocator, paramSecurityContext);
            } catch(SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(ins);
            }
        } else {
            ServantObject servantobject = _servant_preinvoke("getMemberIds", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
            if(servantobject == null)
                return getMemberIds(paramHierarchyID, paramLocator, paramSecurityContext);
            try {
                // The index order of copies follows this array: hierarchy, locator, then security
                // context.
                Object[] copies = Util.copyObjects(new Object[]{paramHierarchyID, paramLocator, paramSecurityContext}, _orb());
                paramHierarchyID = (HierarchyID)copies[0];
                paramLocator = (Locator)copies[1];
                paramSecurityContext = (SecurityContext)copies[2];
                Object obj = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantobject.servant).getMemberIds(paramHierarchyID, paramLocator, paramSecurityContext);
                obj = Util.copyObject(obj, _orb());
                return (MemberID[])obj;
            } catch(Throwable throwable) {
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                throw Util.wrapException(throwable1);
            } finally {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * These Class objects are looked up lazily on first use and then cached. Two threads racing to
     * fill one just store the same Class twice, so no locking is needed.
     */
    static Class class$com$sas$solutions$odcs$client$model$DimensionTypeID;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class array$Ljava$lang$String;
    static Class class$com$sas$solutions$odcs$client$services$MemberFinder;
    static Class class$com$sas$solutions$odcs$client$model$DimensionID;
    static Class class$com$sas$solutions$odcs$client$model$Locator;
    static Class class$com$sas$solutions$odcs$client$model$HierarchyID;
    static Class class$com$sas$solutions$odcs$client$model$MemberID;
    static Class array$Lcom$sas$solutions$odcs$client$model$LocaleID;
    static Class array$Lcom$sas$solutions$odcs$client$model$Localization;

}
