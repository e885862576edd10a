package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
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

public class _FactManager_Stub extends Stub implements FactManager {
    /**
     * Class objects are looked up lazily on first use and cached in these fields; a race only
     * repeats the lookup.
     */
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetDTO;
    static Class class$com$sas$solutions$odcs$client$UpdateOptions;

    // Invokes the server remotely, or calls the servant directly when the stub is local.
    public FactSetDTO[] updateFactSets(FactSetDTO[] dtos, UpdateOptions options, SecurityContext context)
            throws RemoteException {
        org.omg.CORBA_2_3.portable.InputStream stream;
        while (true) {
            if (!Util.isLocal(this)) {
                stream = null;
                try {
                    try {
                        OutputStream output = (OutputStream) _request("updateFactSets", true);
                        // Arguments must be written in the same order the server reads them:
                        // array, options, context.
                        output.write_value(cast_array(dtos),
                                array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO
                                        : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
                        output.write_value(options,
                                class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions
                                        : (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        output.write_value(context,
                                class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext
                                        : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        stream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(output);
                        FactSetDTO[] dtoArray = (FactSetDTO[]) stream.read_value(array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO
                                : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
                        return dtoArray;
                    } catch (ApplicationException appEx) {
                        // Any declared exception reply is unexpected here, since the method
                        // declares only RemoteException; its repository id string becomes the
                        // message.
                        stream = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        String exId = stream.read_string();
                        throw new UnexpectedException(exId);
                    } catch (RemarshalException e) {
                        // A RemarshalException means the ORB wants the request sent again, so the
                        // loop restarts and rebuilds the whole request from the first argument.
                        continue;
                    }
                } catch (SystemException e) {
                    // CORBA system errors are turned into the matching RemoteException for the
                    // caller.
                    throw Util.mapSystemException(e);
                } finally {
                    // Runs on every remote exit, including a return or retry; a null stream is
                    // passed when no reply arrived.
                    _releaseReply(stream);
                }
            }
            // A null servant object means the local call is not possible, and the loop goes round
            // to try the remote path again.
            ServantObject servantObj = _servant_preinvoke("updateFactSets",
                    class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager
                            : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
            if (servantObj != null) {
                try {
                    // Arguments are copied through the ORB so the local servant gets value
                    // semantics like a remote call would, and cannot change the caller's objects.
                    Object[] arguments = Util.copyObjects(new Object[] { dtos, options, context }, _orb());
                    FactSetDTO[] dtoArray_copy = (FactSetDTO[]) arguments[0];
                    UpdateOptions options_copy = (UpdateOptions) arguments[1];
                    SecurityContext context_copy = (SecurityContext) arguments[2];
                    // The result is copied too, so the caller never shares objects with the
                    // servant.
                    return (FactSetDTO[]) Util
                            .copyObject(((com.ralnoro.solutions.odcs.client.services.FactManager) servantObj.servant).updateFactSets(dtoArray_copy, options_copy, context_copy), _orb());
                } catch (Throwable throwable) {
                    // Exceptions from the servant are copied and wrapped the same way a remote
                    // failure would be reported.
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(servantObj);
                }
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
}
