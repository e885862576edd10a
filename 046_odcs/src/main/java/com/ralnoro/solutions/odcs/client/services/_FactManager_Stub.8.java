package com.ralnoro.solutions.odcs.client.services;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP client stub for FactManager. Every method picks one of two paths: when the target is in
 * another ORB process, the call is marshalled through a GIOP request. When the servant is
 * colocated, the call goes straight to the servant with copied arguments.
 */
public class _FactManager_Stub extends Stub implements FactManager {
    /**
     * Class objects are cached lazily in these fields on first use. A race between threads at
     * worst resolves the same class twice, because each resolution yields the same Class.
     */
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class array$Lcom$sas$solutions$odcs$client$model$FactDTO;
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetDTO;
    static Class class$com$sas$solutions$odcs$client$UpdateOptions;
    static Class array$I;

    public void setFacts(FactSetID id, FactDTO[] dtos, UpdateOptions options, SecurityContext context) throws RemoteException {
        // The loop only repeats when the ORB throws RemarshalException, for example after a
        // location forward. The request is then rebuilt from scratch on the next pass, and every
        // other path either returns or throws.
        for (;;) {
            // Util.isLocal decides the path on every pass, so a retried call can move from the
            // remote path to the local one.
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream stream = null;

                try {
                    org.omg.CORBA_2_3.portable.OutputStream out;

                    try {
                        // The second argument requests a reply. _invoke therefore blocks until the
                        // server answers or fails, even though setFacts returns nothing.
                        out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("setFacts", true);
                        // Arguments are written in the same order as the Java parameters. The
                        // server skeleton reads them back in that order, so the sequence must not
                        // be changed.
                        out.write_value(id, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        out.write_value(cast_array(dtos), array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = _FactManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
                        out.write_value(options, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException applicationException) {
                        // FactManager methods declare only RemoteException, so any application
                        // exception coming back from the server is unexpected. Only its repository
                        // id is read and reported.
                        stream = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream ();
                        String id1 = stream.read_string();

                        throw new UnexpectedException(id1);
                    } catch (RemarshalException remarshalException) {
                        // Going round the loop rebuilds the whole request. Nothing from the
                        // abandoned attempt is reused.
                        continue;
                    }
                } catch (SystemException systemException) {
                    // ORB system exceptions are translated into the matching java.rmi
                    // RemoteException subclasses for the caller.
                    throw Util.mapSystemException(systemException);
                } finally {
                    // This runs on every exit. The stream is still null on success and on retry,
                    // and it is set only once an ApplicationException reply has been read.
                    this._releaseReply(stream);
                }
            }

            // This returns null when the servant cannot be used in-process. The loop then starts
            // over and asks Util.isLocal again.
            ServantObject servantObject = this._servant_preinvoke("setFacts", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

            if (servantObject != null) {
                try {
                    // Arguments are copied together in a single call so the servant gets
                    // call-by-value semantics, matching the remote path. Objects shared between
                    // the arguments stay shared within the copy.
                    Object[] objects = Util.copyObjects(new Object[] {
                        id, dtos, options, context }, this._orb());
                    FactSetID id2 = (FactSetID) objects[0];
                    FactDTO[] dtos2 = (FactDTO[]) objects[1];
                    UpdateOptions options3 = (UpdateOptions) objects[2];
                    SecurityContext context5 = (SecurityContext) objects[3];

                    ((FactManager) servantObject.servant).setFacts(id2, dtos2, options3, context5);
                } catch (Throwable throwable) {
                    // The thrown exception is copied too, so the caller never gets an object that
                    // the servant still references. wrapException rethrows RemoteExceptions and
                    // runtime exceptions and wraps everything else.
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, this._orb()));
                } finally {
                    // This always releases the servant, whether the call returned or threw.
                    this._servant_postinvoke(servantObject);
                }

                // This is reached only after a successful local call. A null servantObject skips
                // it and the loop repeats.
                return;
            }
        }
    }

    public void updateFactMemberIds(FactSetID id, int i, int j, int[] ai, int[] ai1, SecurityContext context) throws RemoteException {
        for (;;) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream stream = null;

                try {
                    org.omg.CORBA_2_3.portable.OutputStream out;

                    try {
                        out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("updateFactMemberIds", true);
                        out.write_value(id, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        // In IDL a long is 32 bits, which matches a Java int. These two ints are
                        // written before the arrays, in parameter order.
                        out.write_long(i);
                        out.write_long(j);
                        out.write_value(cast_array(ai), array$I != null ? array$I : (array$I = _FactManager_Stub.class$("[I")));
                        out.write_value(cast_array(ai1), array$I != null ? array$I : (array$I = _FactManager_Stub.class$("[I")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException applicationException) {
                        stream = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream ();
                        String id1 = stream.read_string();

                        throw new UnexpectedException(id1);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(stream);
                }
            }

            ServantObject servantObject = this._servant_preinvoke("updateFactMemberIds", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

            if (servantObject != null) {
                try {
                    // Only the reference arguments are copied. i and j are primitives and are
                    // passed through as they are.
                    Object[] objects = Util.copyObjects(new Object[] {
                        id, ai, ai1, context }, this._orb());
                    FactSetID id2 = (FactSetID) objects[0];
                    int[] ai2 = (int[]) objects[1];
                    int[] ai3 = (int[]) objects[2];
                    SecurityContext context5 = (SecurityContext) objects[3];

                    ((FactManager) servantObject.servant).updateFactMemberIds(id2, i, j, ai2, ai3, context5);
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }

                return;
            }
        }
    }

    public void updateFactObjectIds(FactSetID id, int i, int[] ai, int[] ai1, SecurityContext context) throws RemoteException {
        for (;;) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream stream = null;

                try {
                    org.omg.CORBA_2_3.portable.OutputStream out;

                    try {
                        out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("updateFactObjectIds", true);
                        out.write_value(id, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        // This method takes a single int, unlike updateFactMemberIds, so the wire
                        // format has one write_long before the arrays.
                        out.write_long(i);
                        out.write_value(cast_array(ai), array$I != null ? array$I : (array$I = _FactManager_Stub.class$("[I")));
                        out.write_value(cast_array(ai1), array$I != null ? array$I : (array$I = _FactManager_Stub.class$("[I")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException applicationException) {
                        stream = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream ();
                        String id1 = stream.read_string();

                        throw new UnexpectedException(id1);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(stream);
                }
            }

            ServantObject servantObject = this._servant_preinvoke("updateFactObjectIds", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

            if (servantObject != null) {
                try {
                    // i is a primitive and is not included in the copy.
                    Object[] objects = Util.copyObjects(new Object[] {
                        id, ai, ai1, context }, this._orb());
                    FactSetID id2 = (FactSetID) objects[0];
                    int[] ai2 = (int[]) objects[1];
                    int[] ai3 = (int[]) objects[2];
                    SecurityContext context5 = (SecurityContext) objects[3];

                    ((FactManager) servantObject.servant).updateFactObjectIds(id2, i, ai2, ai3, context5);
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }

                return;
            }
        }
    }

    public FactSetDTO[] updateFactSets(FactSetDTO[] dtos, UpdateOptions options, SecurityContext context) throws RemoteException {
        for (;;) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream stream = null;

                try {
                    org.omg.CORBA_2_3.portable.OutputStream out;

                    try {
                        out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("updateFactSets", true);
                        out.write_value(cast_array(dtos), array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _FactManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
                        out.write_value(options, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // Here the reply stream is kept because a return value has to be read from
                        // it. The finally block releases it after the read.
                        stream = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);

                        // The result is unmarshalled as a FactSetDTO array value. A null array
                        // sent by the server comes back as null.
                        FactSetDTO[] res = (FactSetDTO[]) stream.read_value((array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _FactManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))));

                        return res;
                    } catch (ApplicationException applicationException) {
                        stream = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream ();
                        // This local is named id because this method has no FactSetID parameter
                        // that it would clash with.
                        String id = stream.read_string();

                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(stream);
                }
            }

            ServantObject servantObject = this._servant_preinvoke("updateFactSets", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

            if (servantObject != null) {
                try {
                    Object[] objects = Util.copyObjects(new Object[] {
                        dtos, options, context }, this._orb());
                    FactSetDTO[] dtos2 = (FactSetDTO[]) objects[0];
                    UpdateOptions options3 = (UpdateOptions) objects[1];
                    SecurityContext context5 = (SecurityContext) objects[2];
                    // The servant may return the very objects it holds. The result is copied
                    // before it is handed back, so the caller and the servant never share state.
                    FactSetDTO[] dtos3 = ((FactManager) servantObject.servant).updateFactSets(dtos2, options3, context5);

                    // The return happens inside the try, so _servant_postinvoke still runs after
                    // the copy.
                    return (FactSetDTO[]) Util.copyObject(dtos3, this._orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }
}
