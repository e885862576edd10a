package com.ralnoro.solutions.odcs.client.services.ejb;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP stub for FactManager. Each overload either marshals its call to the remote
 * servant or, when the servant is in this process, calls it directly on copies of the arguments.
 */
public class _FactManager_Stub extends Stub implements FactManager {
    
    /**
     * Class objects are cached in these fields on first use. Two threads racing to fill one just
     * store the same Class, so no locking is needed.
     */
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class class$com$sas$solutions$odcs$client$model$ServerID;
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;
    static Class class$java$util$Map;
    
    /**
     * Overload taking a server ID, an ID array, options and a security context. It returns only
     * when the call completes and otherwise throws a RemoteException subtype.
     */
    public void deleteFactSets(ServerID serverId, FactSetID[] ids, DeleteOptions deleteOptions, SecurityContext context) throws RemoteException {
        // The loop exists for retries. A RemarshalException restarts the remote path, and a null
        // servant in the local path falls through so that isLocal is checked again.
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    // The operation name must match the server side character for character.
                    // Overloads share the Java name deleteFactSets, so the parameter types are
                    // mangled into the name to tell them apart. The true flag means a reply is
                    // expected.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // Arguments are written in declaration order, and the server reads them in
                    // that same order. Reordering these writes breaks the call.
                    out.write_value(serverId, class$com$sas$solutions$odcs$client$model$ServerID != null ? class$com$sas$solutions$odcs$client$model$ServerID : (class$com$sas$solutions$odcs$client$model$ServerID = class$("com.ralnoro.solutions.odcs.client.model.ServerID")));
                    out.write_value(cast_array(ids), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                    out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _invoke(out);
                    return;
                } catch (ApplicationException e) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException e) {
                    // The ORB asks for the request to be marshalled again, for example after a
                    // forward, so the whole send is rebuilt from scratch.
                    continue;
                } catch (SystemException ex) {
                    // CORBA system exceptions are turned into the matching RemoteException subtype
                    // so callers see only RMI exceptions.
                    throw Util.mapSystemException(ex);
                } finally {
                    // This runs on every exit. The variable in stays null unless an
                    // ApplicationException reply was read, so a null release is the normal case.
                    _releaseReply(in);
                }
            } else {
                // The colocated path asks the ORB for the servant directly instead of sending a
                // request. A null result means it cannot be used here, and the loop tries again.
                ServantObject so = _servant_preinvoke("deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                if (so != null) {
                    try {
                        // The arguments are copied so that the servant gets by-value semantics, as
                        // it would remotely. Changes it makes to the array or the objects never
                        // reach the caller's instances.
                        Object[] objs = Util.copyObjects(new Object[] { serverId, ids, deleteOptions, context }, _orb());
                        ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).deleteFactSets((ServerID) objs[0], (FactSetID[]) objs[1], (DeleteOptions) objs[2], (SecurityContext) objs[3]);
                        return;
                    } catch (Throwable any) {
                        // The thrown exception is copied too, so the caller never shares an object
                        // with the servant. It is then wrapped into a RemoteException where
                        // needed.
                        throw Util.wrapException((Throwable) Util.copyObject(any, _orb()));
                    } finally {
                        // Every successful preinvoke must be paired with a postinvoke, including
                        // on exceptions.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
    }
    
    /**
     * Overload keyed by a Map of deletions. The call rules match the array overload above.
     */
    public void deleteFactSets(Map map, DeleteOptions options, SecurityContext context) throws RemoteException {
        while(true) {
            if (! Util.isLocal(this)) {
                InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // The map must also be Serializable. Otherwise this cast throws
                    // ClassCastException, which is not a SystemException and reaches the caller
                    // unchanged.
                    out.write_value((Serializable) map, ((class$java$util$Map != null) ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map"))));
                    out.write_value(options,((class$com$sas$solutions$odcs$client$DeleteOptions != null) ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
                    out.write_value(context,((class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    this._invoke(out);
                    return;
                }
                catch(ApplicationException x) {
                    try {
                    in = (org.omg.CORBA_2_3.portable.InputStream) x.getInputStream();
                    String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    catch(SystemException cex){
                        throw Util.mapSystemException(cex);
                    }
                    
                }
                catch(RemarshalException x) {
                    continue;
                }
                catch(SystemException cex) {
                    throw Util.mapSystemException(cex);
                }
                finally {
                    this._releaseReply(in);
                }                
            }
            else {
                ServantObject so = this._servant_preinvoke("deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", 
                                                            (class$com$sas$solutions$odcs$client$services$FactManager != null) ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                if(so != null) {
                    try {
                        
                        // Argument order here must match the casts of copies below.
                        Object[] args = { map, options, context };
                        org.omg.CORBA.ORB orb = this._orb();
                        Object[] copies = Util.copyObjects(args, orb);
                        com.ralnoro.solutions.odcs.client.services.FactManager ref = (com.ralnoro.solutions.odcs.client.services.FactManager) so.servant;
                        ref.deleteFactSets((java.util.Map ) copies[0], (com.ralnoro.solutions.odcs.client.DeleteOptions) copies[1], (com.ralnoro.svcs.authentication.client.SecurityContext) copies[2]);
                        return;
                    }
                    catch(Throwable th) {
                        org.omg.CORBA.ORB orb=this._orb();
                        throw Util.wrapException((Throwable) Util.copyObject(th, orb));
                    }
                    finally {
                        this._servant_postinvoke(so);
                    }                    
                }
            }
        }
    }
    
    /**
     * Overload without a server ID. It uses its own mangled operation name, which the server must
     * recognise separately.
     */
    public void deleteFactSets(FactSetID[] ids, DeleteOptions options, SecurityContext context) throws RemoteException {
        while(true) {
            if (! Util.isLocal(this)) {
                InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // The array is written with its array class so that it goes on the wire as a
                    // boxed sequence, matching the seq1_FactSetID part of the operation name.
                    out.write_value(cast_array(ids), ((array$Lcom$sas$solutions$odcs$client$model$FactSetID != null) ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))));
                    out.write_value(options,((class$com$sas$solutions$odcs$client$DeleteOptions != null) ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
                    out.write_value(context,((class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    this._invoke(out);
                    return;
                }
                catch(ApplicationException x) {
                    try {
                    in = (org.omg.CORBA_2_3.portable.InputStream) x.getInputStream();
                    String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    catch(SystemException cex){
                        throw Util.mapSystemException(cex);
                    }
                    
                }
                catch(RemarshalException x) {
                    continue;
                }
                catch(SystemException cex) {
                    throw Util.mapSystemException(cex);
                }
                finally {
                    this._releaseReply(in);
                }                
            }
            else {
                ServantObject so = this._servant_preinvoke("deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", 
                                                            (class$com$sas$solutions$odcs$client$services$FactManager != null) ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                if(so != null) {
                    try {
                        
                        // Copies are made as a group, so references shared between arguments stay
                        // shared in the copies.
                        Object[] args = { ids, options, context };
                        org.omg.CORBA.ORB orb = this._orb();
                        Object[] copies = Util.copyObjects(args, orb);
                        com.ralnoro.solutions.odcs.client.services.FactManager ref = (com.ralnoro.solutions.odcs.client.services.FactManager) so.servant;
                        ref.deleteFactSets((com.ralnoro.solutions.odcs.client.model.FactSetID[]) copies[0], (com.ralnoro.solutions.odcs.client.DeleteOptions) copies[1], (com.ralnoro.svcs.authentication.client.SecurityContext) copies[2]);
                        return;
                    }
                    catch(Throwable th) {
                        org.omg.CORBA.ORB orb=this._orb();
                        throw Util.wrapException((Throwable) Util.copyObject(th, orb));
                    }
                    finally {
                        this._servant_postinvoke(so);
                    }                    
                }
            }
        }
    }
}
