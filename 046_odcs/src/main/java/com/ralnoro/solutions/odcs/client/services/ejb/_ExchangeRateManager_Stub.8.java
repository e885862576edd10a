package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// RMI-IIOP client stub for ExchangeRateManager: the remote methods that update exchange rate
// sets, exchange rate types and exchange rates, plus the rethrow helper.
public class _ExchangeRateManager_Stub extends javax.rmi.CORBA.Stub implements ExchangeRateManager {

    // Cached class objects, resolved lazily through class$.
    static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$ExchangeRateManager;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
    static Class class$com$sas$solutions$odcs$client$UpdateOptions;

    public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] updateExchangeRateSets(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] arg0, com.ralnoro.solutions.odcs.client.UpdateOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2) throws java.rmi.RemoteException {
        try {
            while (true) {
                // This is checked on each pass of the loop, because a retry may find the object
                // has moved between local and remote.
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("updateExchangeRateSets", true);
                        // The values are written in parameter order, and the server side must read
                        // them in that same order.
                        _out.write_value(cast_array(arg0), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
                        _out.write_value(arg1, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        _out.write_value(arg2, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) _invoke(_out);
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] _ret = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
                        return _ret;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        // No application exceptions are declared, so the repository id read here
                        // is reported only as an UnexpectedException.
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                        // The ORB asks for the request to be sent again, so the loop starts over,
                        // checking isLocal anew and building a fresh request.
                        continue;
                    } catch (org.omg.CORBA.SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }finally{
                        // _in is still null when the failure came before a reply was read; the
                        // reply stream is released on every path.
                        _releaseReply(_in);
                    }
                } else {
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateExchangeRateSets", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    if (_so == null) {
                        // No local servant could be obtained, so the loop goes round again and may
                        // take the remote path instead.
                        continue;
                    }
                    try {
                        Object _ob_arg0 = (Object)arg0;
                        Object _ob_arg1 = (Object)arg1;
                        Object _ob_arg2 = (Object)arg2;
                        Object[] _args = new Object[]{ _ob_arg0, _ob_arg1, _ob_arg2 };
                        // Arguments are copied together in one call so the servant cannot alter
                        // the caller's objects, as with a remote call, and shared references among
                        // them are kept.
                        Object[] _copies = Util.copyObjects(_args, _orb());
                        arg0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[])_copies[0];
                        arg1 = (com.ralnoro.solutions.odcs.client.UpdateOptions)_copies[1];
                        arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_copies[2];
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] result =
                            ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).updateExchangeRateSets(arg0, arg1, arg2);
                        // The result is copied too, so the caller and the servant never share the
                        // returned array.
                        return (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[])Util.copyObject(result, _orb());
                    } catch (Throwable _ex) {
                        // The exception is copied before wrapping so it reaches the caller by
                        // value, as a remote one would.
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                        // This must run on every exit, including a thrown exception, to pair with
                        // _servant_preinvoke.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable x) {
            // Everything thrown inside the loop, including the RemoteException from
            // mapSystemException and whatever wrapException yields, is rethrown unchanged through
            // rethrow$.
            throw rethrow$(x);
        }
    }

    public com.ralnoro.solutions.odcs.client.model.MemberDTO[] updateExchangeRateTypes(com.ralnoro.solutions.odcs.client.model.MemberDTO[] arg0, com.ralnoro.solutions.odcs.client.UpdateOptions arg1, com.ralnoro.svcs.authentication.client.SecurityContext arg2) throws java.rmi.RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("updateExchangeRateTypes", true);
                        _out.write_value(cast_array(arg0), array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        _out.write_value(arg1, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        _out.write_value(arg2, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _in = (InputStream) _invoke(_out);
                        com.ralnoro.solutions.odcs.client.model.MemberDTO[] _ret = (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        return _ret;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        // The repository id of the unexpected application exception becomes the
                        // message of the UnexpectedException.
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                        // The ORB asks for the request to be sent again, so the loop starts over
                        // with a fresh request.
                        continue;
                    } catch (org.omg.CORBA.SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }finally{
                        _releaseReply(_in);
                    }
                } else {
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateExchangeRateTypes", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    if (_so == null) {
                        // No local servant could be obtained, so the loop goes round again and may
                        // take the remote path.
                        continue;
                    }
                    try {
                        Object _ob_arg0 = (Object)arg0;
                        Object _ob_arg1 = (Object)arg1;
                        Object _ob_arg2 = (Object)arg2;
                        Object[] _args = new Object[]{ _ob_arg0, _ob_arg1, _ob_arg2 };
                        // Copying keeps pass-by-value meaning for the in-process call, as over the
                        // wire.
                        Object[] _copies = Util.copyObjects(_args, _orb());
                        arg0 = (com.ralnoro.solutions.odcs.client.model.MemberDTO[])_copies[0];
                        arg1 = (com.ralnoro.solutions.odcs.client.UpdateOptions)_copies[1];
                        arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext)_copies[2];
                        com.ralnoro.solutions.odcs.client.model.MemberDTO[] result =
                            ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).updateExchangeRateTypes(arg0, arg1, arg2);
                        // The result is copied so the caller and the servant never share the
                        // returned array.
                        return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])Util.copyObject(result, _orb());
                    } catch (Throwable _ex) {
                        // The exception is copied before wrapping so it reaches the caller by
                        // value.
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable x) {
            // Everything thrown inside the loop is rethrown unchanged through rethrow$, so checked
            // exceptions keep their type.
            throw rethrow$(x);
        }
    }

    public void updateExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID arg0, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] arg1, com.ralnoro.solutions.odcs.client.UpdateOptions arg2, com.ralnoro.svcs.authentication.client.SecurityContext arg3) throws java.rmi.RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("updateExchangeRates", true);
                        // The set id is written first, then the rates, options and security
                        // context, matching the order the server reads.
                        _out.write_value(arg0, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        _out.write_value(cast_array(arg1), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                        _out.write_value(arg2, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        _out.write_value(arg3, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The method is void, so the reply stream is discarded; _in stays null
                        // unless an ApplicationException supplies one.
                        _invoke(_out);
                        return;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        // The repository id of the unexpected application exception becomes the
                        // message of the UnexpectedException.
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                        // The ORB asks for the request to be sent again, so the loop starts over
                        // with a fresh request.
                        continue;
                    } catch (org.omg.CORBA.SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }finally{
                        _releaseReply(_in);
                    }
                } else {
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateExchangeRates", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    if (_so == null) {
                        // No local servant could be obtained, so the loop goes round again and may
                        // take the remote path.
                        continue;
                    }
                    try {
                        Object _ob_arg0 = (Object)arg0;
                        Object _ob_arg1 = (Object)arg1;
                        Object _ob_arg2 = (Object)arg2;
                        Object _ob_arg3 = (Object)arg3;
                        Object[] _args = new Object[]{ _ob_arg0, _ob_arg1, _ob_arg2, _ob_arg3 };
                        // Copying keeps pass-by-value meaning for the in-process call; the four
                        // arguments are copied in one call so shared references are kept.
                        Object[] _copies = Util.copyObjects(_args, _orb());
                        arg0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID)_copies[0];
                        arg1 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[])_copies[1];
                        arg2 = (com.ralnoro.solutions.odcs.client.UpdateOptions)_copies[2];
                        arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext)_copies[3];
                        ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).updateExchangeRates(arg0, arg1, arg2, arg3);
                        return;
                    } catch (Throwable _ex) {
                        // The exception is copied before wrapping so it reaches the caller by
                        // value.
                        Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable x) {
            // Everything thrown inside the loop is rethrown unchanged through rethrow$, so checked
            // exceptions keep their type.
            throw rethrow$(x);
        }
    }

    /**
     * Sneaky rethrow: T is inferred as RuntimeException at each call site, so a checked exception
     * such as RemoteException leaves the method unwrapped and undeclared; the returned
     * RuntimeException is never produced, it only lets callers write "throw rethrow$(x)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T {
      throw (T)x;
    }


}
