package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP stub for MemberFinder. The getMembers overloads marshal their
 * arguments to a remote call or invoke a local servant.
 */
public class _MemberFinder_Stub extends Stub
        implements MemberFinder {

    /**
     * Each of these fields caches a Class on first use; the null checks before each write_value or
     * read_value fill the cache lazily, so a null field only means the type has not been needed
     * yet.
     */
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$MemberFinder;
    static Class class$com$sas$solutions$odcs$client$model$DimensionID;
    static Class class$com$sas$solutions$odcs$client$model$Locator;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
    static Class class$java$lang$Integer;
    static Class class$com$sas$solutions$odcs$client$model$HierarchyID;

    /**
     * Looks up members by dimension. The value-copy steps below keep a local call's behaviour the
     * same as a remote one, so arguments and results are passed by value on both paths.
     */
    public MemberDTO[] getMembers(DimensionID dimensionId, Locator locator, SecurityContext securityContext)
            throws RemoteException 
    {
        MemberDTO[] result = null;

        try {
            // keep trying until either the remote or the local call completes
            while(true) {
                // This is checked on every pass of the loop, so a retry may take a different path
                // than the last attempt.
                if( !Util.isLocal(this) ) {
                    InputStream in = null;
                    try {
                        // The operation name encodes the parameter types because getMembers is
                        // overloaded; it must match the name the skeleton dispatches on. Passing
                        // true means a reply is expected.
                        OutputStream out = (OutputStream)_request("getMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // Arguments are written in declaration order, and the receiving side reads
                        // them in that same order. Reordering these three writes breaks the call.
                        out.write_value(dimensionId, class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                        out.write_value(locator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));                    
                        in = (InputStream)_invoke(out);
                        // The reply is read as a MemberDTO array value, so the declared class here
                        // must stay the array type, not MemberDTO.
                        result = (MemberDTO[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));   
                        return result;
                    } catch(ApplicationException ax) {
                        in = (InputStream)ax.getInputStream();
                        // The reply starts with the exception's repository id. This method
                        // declares only RemoteException, so every application exception is
                        // reported as unexpected, carrying just that id.
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(RemarshalException rx) {
                    // retry
                    } catch(SystemException sx) {
                        // Converts a CORBA system exception into its RemoteException counterpart,
                        // so callers see only RMI exception types.
                        throw Util.mapSystemException(sx);
                    } finally {
                        // This runs on success, on failure and on retry. It is called even when no
                        // reply was received and in is still null.
                        _releaseReply(in);
                    }
                } else {
                    // The preinvoke must be paired with _servant_postinvoke in the finally block
                    // below, or the servant is not released.
                    ServantObject so = _servant_preinvoke("getMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    // When no servant is handed back, the loop repeats and checks isLocal again
                    // rather than failing here.
                    if(so != null) {
                        try {
                            // The arguments are copied together in one call so that references
                            // shared between them stay shared in the copies. The servant never
                            // sees the caller's own objects.
                            Object args[] = Util.copyObjects(new Object[] {
                                    dimensionId, locator, securityContext                        
                                }, _orb());
                            DimensionID arg0 = (DimensionID)args[0];
                            Locator arg1 = (Locator)args[1];
                            SecurityContext arg2 = (SecurityContext)args[2];
                            // The call goes straight to the servant object with the copied
                            // arguments and skips marshalling.
                            result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)so.servant).getMembers(arg0, arg1, arg2);
                            // The result is copied before it is returned, so the caller cannot
                            // change state the servant still holds.
                            result = (MemberDTO[])Util.copyObject(result, _orb());
                            return result;
                        } catch(Throwable t) {
                            // The thrown object is copied as well, for the same by-value rule.
                            // wrapException then turns it into an exception this method can throw.
                            Throwable tc = (Throwable)Util.copyObject(t, _orb());
                            throw Util.wrapException(tc);
                        }
                        finally {
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            // Anything that escapes the loop ends up here, including exceptions already mapped
            // above.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Looks up members by hierarchy. It follows the same remote-or-local protocol as the dimension
     * overload, with a distinct operation name.
     */
    public MemberDTO[] getMembers(HierarchyID id, Locator level, SecurityContext ctx)
            throws RemoteException 
    {
        MemberDTO[] result = null;

        try {
            // keep trying until either the remote or the local call completes
            while(true) {
                if( !Util.isLocal(this) ) {
                    InputStream in = null;
                    try {
                        // The name must list HierarchyID first so the server picks this overload
                        // rather than the DimensionID or Integer one.
                        OutputStream out = (OutputStream)_request("getMembers__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The write order must stay id, level, ctx to match the server's reads.
                        out.write_value(id, class$com$sas$solutions$odcs$client$model$HierarchyID != null ? class$com$sas$solutions$odcs$client$model$HierarchyID : (class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                        out.write_value(level, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(ctx, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));                    
                        in = (InputStream)_invoke(out);
                        result = (MemberDTO[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        return result;
                    } catch(ApplicationException ax) {
                        in = (InputStream)ax.getInputStream();
                        // This is the repository id of the application exception, the only
                        // information passed on.
                        String id2 = in.read_string();
                        throw new UnexpectedException(id2);
                    } catch(RemarshalException rx) {
                        // retry
                    } catch(SystemException sx) {
                        throw Util.mapSystemException(sx);
                    }
                    finally {
                        // The reply is released on every exit, including the retry path.
                        _releaseReply(in);
                    }
                } else {
                    // If the servant is unavailable, null is returned and the loop tries again.
                    ServantObject so = _servant_preinvoke("getMembers__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    if(so != null) {
                        try {
                            // The three arguments are copied in one call so that aliasing between
                            // them is preserved.
                            Object args[] = Util.copyObjects(new Object[] {
                                    id, level, ctx                        
                                }, _orb());
                            HierarchyID arg0 = (HierarchyID)args[0];
                            Locator arg1 = (Locator)args[1];
                            SecurityContext arg2 = (SecurityContext)args[2];
                            result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)so.servant).getMembers(arg0, arg1, arg2);
                            // The result is copied so the caller and the servant never share the
                            // returned array.
                            result = (MemberDTO[])Util.copyObject(result, _orb());
                            return result;
                        } catch(Throwable t) {
                            // The exception is copied before it is wrapped, to keep by-value
                            // semantics.
                            Throwable tc = (Throwable)Util.copyObject(t, _orb());
                            throw Util.wrapException(tc);
                        }
                        finally {
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Looks up members by an Integer key. The key is marshalled as a boxed value, so a null key
     * can be passed.
     */
    public MemberDTO[] getMembers(Integer key, Locator level, SecurityContext ctx)
            throws RemoteException 
    {
        MemberDTO[] result = null;

        try {
            // keep trying until either the remote or the local call completes
            while(true) {
                if( !Util.isLocal(this) ) {
                    InputStream in = null;
                    try {
                        // Integer appears in the operation name as java_lang_Integer, which keeps
                        // this overload distinct from the other two.
                        OutputStream out = (OutputStream)_request("getMembers__java_lang_Integer__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The key is written as a value type with the Integer class, matching how
                        // the server reads it.
                        out.write_value(key, class$java$lang$Integer != null ? class$java$lang$Integer : (class$java$lang$Integer = class$("java.lang.Integer")));
                        out.write_value(level, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(ctx, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)_invoke(out);
                        result = (MemberDTO[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        return result;
                    } catch(ApplicationException ax) {
                        in = (InputStream)ax.getInputStream();
                        // Only the exception id is kept; the rest of the reply stream is left
                        // unread.
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(RemarshalException rx) {
                        // retry
                    } catch(SystemException sx) {
                        // System exceptions are mapped and not retried; only RemarshalException
                        // loops.
                        throw Util.mapSystemException(sx);
                    }
                    finally {
                        // This must run even when in is null, as on the retry path.
                        _releaseReply(in);
                    }
                } else {
                    // As in the other overloads, a null servant sends control back round the loop.
                    ServantObject so = _servant_preinvoke("getMembers__java_lang_Integer__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    if(so != null) {
                        try {
                            // Copying the arguments here keeps local calls from sharing mutable
                            // arguments with the servant.
                            Object args[] = Util.copyObjects(new Object[] {
                                    key, level, ctx                        
                                }, _orb());
                            Integer arg0 = (Integer)args[0];
                            Locator arg1 = (Locator)args[1];
                            SecurityContext arg2 = (SecurityContext)args[2];
                            result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)so.servant).getMembers(arg0, arg1, arg2);
                            // The copy prevents aliasing between the returned array and the
                            // servant's data.
                            result = (MemberDTO[])Util.copyObject(result, _orb());
                            return result;
                        } catch(Throwable t) {
                            Throwable tc = (Throwable)Util.copyObject(t, _orb());
                            throw Util.wrapException(tc);
                        }
                        finally {
                            // This is always paired with the preinvoke above, whether the call
                            // returns or throws.
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
