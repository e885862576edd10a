package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

// RMI-IIOP client stub for FactManager: remote calls are marshalled over the ORB,
// co-located calls go straight to the servant with copied arguments.
public class _FactManager_Stub extends Stub implements FactManager {
    /**
     * Each Class field is filled lazily on first use by the ternary at its use site and then
     * reused. A race between threads only resolves the same class twice, so no locking is needed.
     */
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$java$lang$String;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class array$Lcom$sas$solutions$odcs$client$model$FactDTO;

    /**
     * Deletes the facts of a set. Arguments always travel as copies: marshalled as values when
     * remote, or passed through Util.copyObjects when co-located. Changes the servant makes to
     * them never reach the caller's objects.
     */
    public void deleteFacts(FactSetID factSetID, DeleteOptions deleteOptions, SecurityContext ssc) throws RemoteException {
        try {
            // The loop runs again only when the ORB asks for a remarshal, or when a local call is
            // refused. Every other path either returns or throws.
            while (true) {
                // Util.isLocal is checked on every pass. A stub that was local can turn remote
                // between passes, and the reverse.
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    SystemException systemException;
                    Throwable failure;
                    mapSystem: {
                        ApplicationException applicationException;
                        readReply: {
                            retry: {
                                RemarshalException remarshal;
                                try {
                                    try {
                                        try {
                                            // The operation name is the mangled RMI-IIOP name of
                                            // this overload. It must match the skeleton's name
                                            // exactly, or the server cannot dispatch the call. The
                                            // true flag asks for a reply, so server exceptions
                                            // come back to the caller.
                                            OutputStream out = (OutputStream) this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                                            // Arguments are written in declaration order, and the
                                            // server reads them back in that same order.
                                            // Reordering these writes without changing the server
                                            // breaks the call.
                                            out.write_value(factSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                                            out.write_value(ssc, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                                            // A normal return from _invoke means the void
                                            // operation succeeded. Failures arrive as the
                                            // exceptions caught below.
                                            this._invoke(out);
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            // An ApplicationException carries a user exception
                                            // from the server. The reply stream has to be read to
                                            // learn which exception it is.
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                            // RemarshalException means the ORB wants the request
                                            // sent again, for example after a location forward. It
                                            // is not an error for the caller.
                                            break retry;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        // CORBA system exceptions are turned into RemoteException
                                        // subclasses further down, so callers only see RMI types.
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    // The reply is released on every exit path. Here `in` is still
                                    // null, because the reply stream is only opened for
                                    // application exceptions.
                                    this._releaseReply(in);
                                    throw failure;
                                }
                                // This path releases the reply after a successful invoke, before
                                // returning.
                                this._releaseReply(in);
                                try {
                                    try {
                                        try {
                                            // These unreachable throws only exist so the
                                            // checked-exception catch clauses below are legal
                                            // Java. Java rejects a catch for a checked exception
                                            // the try block cannot throw.
                                            if (false) {
                                                throw (ApplicationException) null;
                                            }
                                            if (false) {
                                                throw (RemarshalException) null;
                                            }
                                            // The success path for a void remote call.
                                            return;
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    this._releaseReply(in);
                                    throw failure;
                                }
                            }
                            // remarshal requested: release the reply and send the request again
                            this._releaseReply(in);
                            continue;
                        }
                        try {
                            try {
                                in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                                // The first item in a user-exception reply is its repository ID
                                // string. This method declares no application exceptions, so every
                                // ID ends in UnexpectedException.
                                String id = in.read_string();
                                // This throw is caught by the outer catch below, which releases
                                // the reply before rethrowing.
                                throw new UnexpectedException(id);
                            } catch (SystemException ex) {
                                systemException = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._releaseReply(in);
                            throw failure;
                        }
                    }
                    try {
                        // mapSystemException returns the mapped exception rather than throwing it.
                        // Throwing it here lets a single catch capture it so the reply can be
                        // released first.
                        throw Util.mapSystemException(systemException);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    // The release comes before the throw, so the ORB gets the reply stream back
                    // even on failure.
                    this._releaseReply(in);
                    throw failure;
                }
                // _servant_preinvoke returns null when the servant cannot be called in-process,
                // for example because of a class-loader or policy mismatch. In that case the loop
                // goes round again and normally takes the remote path.
                ServantObject so = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                // Every non-null ServantObject must be paired with exactly one
                // _servant_postinvoke. Each exit from this block below calls it once.
                if (so != null) {
                    Throwable servantFailure;
                    Throwable failure;
                    wrap: {
                        try {
                            try {
                                // All arguments are copied in one call, so objects shared between
                                // arguments stay shared in the copies. This keeps the
                                // pass-by-value meaning of a remote call.
                                Object[] args = Util.copyObjects(new Object[]{factSetID, deleteOptions, ssc}, this._orb());
                                FactSetID copy_factSetID = (FactSetID) args[0];
                                DeleteOptions copy_deleteOptions = (DeleteOptions) args[1];
                                SecurityContext copy_ssc = (SecurityContext) args[2];
                                ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).deleteFacts(copy_factSetID, copy_deleteOptions, copy_ssc);
                            } catch (Throwable ex) {
                                // Any failure from copying or from the servant is kept, so it can
                                // be copied and wrapped after the loop.
                                servantFailure = ex;
                                break wrap;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                        // Postinvoke runs before the return, ending the local dispatch.
                        this._servant_postinvoke(so);
                        try {
                            try {
                                return;
                            } catch (Throwable ex) {
                                servantFailure = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                    }
                    try {
                        // The servant's exception is copied first, so the caller cannot share
                        // state with the server-side object. wrapException then turns it into the
                        // form this method may throw: a RemoteException, or an unchecked
                        // throwable.
                        throw Util.wrapException((Throwable) Util.copyObject(servantFailure, this._orb()));
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    // Postinvoke runs before the wrapped exception leaves the method.
                    this._servant_postinvoke(so);
                    throw failure;
                }
            }
        } catch (Throwable undeclared$) {
            // Every Throwable from the body, including ones javac cannot see as declared, passes
            // through rethrow$ before it reaches the caller.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This overload adds targetClientId, which is written between factSetID and deleteOptions. Its
     * marshalling and local paths mirror the three-argument form, with the String included in the
     * copied array.
     */
    public void deleteFacts(FactSetID factSetID, String targetClientId, DeleteOptions deleteOptions, SecurityContext ssc) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    SystemException systemException;
                    Throwable failure;
                    mapSystem: {
                        ApplicationException applicationException;
                        readReply: {
                            retry: {
                                RemarshalException remarshal;
                                try {
                                    try {
                                        try {
                                            // The String appears as CORBA_WStringValue in the
                                            // mangled name. The name must stay in step with the
                                            // server, or a different overload may be targeted.
                                            OutputStream out = (OutputStream) this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                                            out.write_value(factSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                                            // The String is written as a value type, so a null
                                            // targetClientId can be sent as a null value.
                                            out.write_value(targetClientId, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                                            out.write_value(ssc, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                                            this._invoke(out);
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                            break retry;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    this._releaseReply(in);
                                    throw failure;
                                }
                                this._releaseReply(in);
                                try {
                                    try {
                                        try {
                                            if (false) {
                                                throw (ApplicationException) null;
                                            }
                                            if (false) {
                                                throw (RemarshalException) null;
                                            }
                                            return;
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    this._releaseReply(in);
                                    throw failure;
                                }
                            }
                            // remarshal requested: release the reply and send the request again
                            this._releaseReply(in);
                            continue;
                        }
                        try {
                            try {
                                in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                                String id = in.read_string();
                                throw new UnexpectedException(id);
                            } catch (SystemException ex) {
                                systemException = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._releaseReply(in);
                            throw failure;
                        }
                    }
                    try {
                        throw Util.mapSystemException(systemException);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    this._releaseReply(in);
                    throw failure;
                }
                ServantObject so = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                if (so != null) {
                    Throwable servantFailure;
                    Throwable failure;
                    wrap: {
                        try {
                            try {
                                // targetClientId goes into the same copy call as the other
                                // arguments, which keeps their order and indices in step with the
                                // casts below.
                                Object[] args = Util.copyObjects(new Object[]{factSetID, targetClientId, deleteOptions, ssc}, this._orb());
                                FactSetID copy_factSetID = (FactSetID) args[0];
                                String copy_targetClientId = (String) args[1];
                                DeleteOptions copy_deleteOptions = (DeleteOptions) args[2];
                                SecurityContext copy_ssc = (SecurityContext) args[3];
                                ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).deleteFacts(copy_factSetID, copy_targetClientId, copy_deleteOptions, copy_ssc);
                            } catch (Throwable ex) {
                                servantFailure = ex;
                                break wrap;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                        this._servant_postinvoke(so);
                        try {
                            try {
                                return;
                            } catch (Throwable ex) {
                                servantFailure = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                    }
                    try {
                        throw Util.wrapException((Throwable) Util.copyObject(servantFailure, this._orb()));
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    this._servant_postinvoke(so);
                    throw failure;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This overload also sends an explicit FactDTO array. The array is marshalled as a boxed RMI
     * sequence, and in the local case it is deep-copied like the other arguments.
     */
    public void deleteFacts(FactSetID factSetID, FactDTO[] facts, DeleteOptions deleteOptions, SecurityContext ssc) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    SystemException systemException;
                    Throwable failure;
                    mapSystem: {
                        ApplicationException applicationException;
                        readReply: {
                            retry: {
                                RemarshalException remarshal;
                                try {
                                    try {
                                        try {
                                            // The boxedRMI seq1_FactDTO part of the name marks a
                                            // one-dimensional FactDTO array argument. It must
                                            // match the declared array type.
                                            OutputStream out = (OutputStream) this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                                            out.write_value(factSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                                            // The array is passed through cast_array before it is
                                            // written. The declared class `[L...FactDTO;` selects
                                            // the boxed-array value type on the wire.
                                            out.write_value(this.cast_array(facts), array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
                                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                                            out.write_value(ssc, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                                            this._invoke(out);
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                            break retry;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    this._releaseReply(in);
                                    throw failure;
                                }
                                this._releaseReply(in);
                                try {
                                    try {
                                        try {
                                            if (false) {
                                                throw (ApplicationException) null;
                                            }
                                            if (false) {
                                                throw (RemarshalException) null;
                                            }
                                            return;
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    this._releaseReply(in);
                                    throw failure;
                                }
                            }
                            // remarshal requested: release the reply and send the request again
                            this._releaseReply(in);
                            continue;
                        }
                        try {
                            try {
                                in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                                String id = in.read_string();
                                throw new UnexpectedException(id);
                            } catch (SystemException ex) {
                                systemException = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._releaseReply(in);
                            throw failure;
                        }
                    }
                    try {
                        throw Util.mapSystemException(systemException);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    this._releaseReply(in);
                    throw failure;
                }
                ServantObject so = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                if (so != null) {
                    Throwable servantFailure;
                    Throwable failure;
                    wrap: {
                        try {
                            try {
                                // Copying includes the facts array and its elements, so the
                                // servant may change the copy without the caller's array changing.
                                Object[] args = Util.copyObjects(new Object[]{factSetID, facts, deleteOptions, ssc}, this._orb());
                                FactSetID copy_factSetID = (FactSetID) args[0];
                                FactDTO[] copy_facts = (FactDTO[]) args[1];
                                DeleteOptions copy_deleteOptions = (DeleteOptions) args[2];
                                SecurityContext copy_ssc = (SecurityContext) args[3];
                                ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).deleteFacts(copy_factSetID, copy_facts, copy_deleteOptions, copy_ssc);
                            } catch (Throwable ex) {
                                servantFailure = ex;
                                break wrap;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                        this._servant_postinvoke(so);
                        try {
                            try {
                                return;
                            } catch (Throwable ex) {
                                servantFailure = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                    }
                    try {
                        throw Util.wrapException((Throwable) Util.copyObject(servantFailure, this._orb()));
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    this._servant_postinvoke(so);
                    throw failure;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
