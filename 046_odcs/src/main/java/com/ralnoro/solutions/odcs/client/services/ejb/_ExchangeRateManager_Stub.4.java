package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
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
 * RMI-IIOP client stub for ExchangeRateManager; each method either marshals its arguments into a
 * GIOP request or, when the target servant is co-located, calls it directly on copies of the
 * arguments so pass-by-value semantics match the remote path.
 */
public class _ExchangeRateManager_Stub extends Stub implements ExchangeRateManager
{
  // cached class refs, resolved lazily through class$
  static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID;
  static Class class$com$sas$svcs$authentication$client$SecurityContext;
  static Class class$com$sas$solutions$odcs$client$services$ExchangeRateManager;
  static Class class$com$sas$solutions$odcs$client$DeleteOptions;
  static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
  static Class class$com$sas$solutions$odcs$client$model$MemberID;
  static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID;

  public void deleteExchangeRateSets( ExchangeRateSetID[] exchangeRateSetIDArray, DeleteOptions deleteOptions, SecurityContext securityContext)
          throws java.rmi.RemoteException
      {
        // The loop only repeats when the ORB raises RemarshalException, or when the local servant
        // lookup returns null; every other outcome returns or throws.
        while (true) {
        // Util.isLocal decides per call, so the same stub can switch between the remote and
        // co-located paths if the object's location changes.
        if (!Util.isLocal(this)) {
          try {
            OutputStream _out = null;
            InputStream _in = null;
            try {
              // The operation name must match what the server-side tie dispatches on; the boolean
              // asks for a reply, so _invoke blocks until the server answers.
              _out = (OutputStream) this._request("deleteExchangeRateSets", true);
              // Arrays are written as a value of the array class, so the receiver rebuilds the
              // same element type; the write order here must match the parameter order the tie
              // reads.
              _out.write_value(cast_array(exchangeRateSetIDArray), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;")));
              _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
              _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

              // A normal reply carries no result for a void operation, so nothing is read back
              // before returning.
              _invoke(_out);
              return;
            } catch (ApplicationException _ex) {
              // The interface declares only RemoteException, so any user exception arriving from
              // the server is unexpected; its repository id is read and reported as the message.
              _in = (InputStream) _ex.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
              // retry the request
            } catch (SystemException _sysEx) {
              // CORBA system exceptions become the matching java.rmi.RemoteException subclass,
              // keeping the RMI contract of the interface.
              throw Util.mapSystemException(_sysEx);
            } finally {
              // Runs on every exit, including a retry, so the reply stream is released before
              // another request is issued; _in is null when no reply stream was taken.
              this._releaseReply(_in);
            }
          } catch (SystemException ex) {
            // Catches system exceptions raised by _request or _releaseReply outside the inner
            // handler.
            throw Util.mapSystemException(ex);
          }
        } else {
          // Returns null when the servant cannot be used locally (for example the type check fails
          // or the object moved), in which case the loop retries and may take the remote path.
          ServantObject _so = _servant_preinvoke("deleteExchangeRateSets", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));

          if (_so != null) {
            try {
              // Arguments are copied through the ORB so the servant cannot alter the caller's
              // objects, as it could not across the wire; shared references among the arguments
              // are kept in one copy call.
              Object[] _args = Util.copyObjects(new Object[] { exchangeRateSetIDArray, deleteOptions, securityContext }, this._orb());
              ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).deleteExchangeRateSets((ExchangeRateSetID[])_args[0], (DeleteOptions)_args[1], (SecurityContext)_args[2]);

              return;
            } catch (Throwable _ex) {
              // The thrown exception is copied too, so the caller sees no objects owned by the
              // servant.
              Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
              // wrapException rethrows RemoteException and runtime exceptions and errors as they
              // are, and wraps anything else.
              throw Util.wrapException(_exCopy);
            } finally {
              // Pairs with _servant_preinvoke; must run even when the servant throws, or the ORB's
              // local-call state is left open.
              this._servant_postinvoke(_so);
            }
          }
        }
        }
      }

  public void deleteExchangeRateTypes( MemberID[] exchangeRateTypeIDArray, DeleteOptions deleteOptions, SecurityContext securityContext)
          throws java.rmi.RemoteException
      {
        while (true) {
        // Same remote path as deleteExchangeRateSets, with a MemberID array as the first argument.
        if (!Util.isLocal(this)) {
          try {
            OutputStream _out = null;
            InputStream _in = null;
            try {
              _out = (OutputStream) this._request("deleteExchangeRateTypes", true);
              // Written as a MemberID array value so the element type survives marshaling.
              _out.write_value(cast_array(exchangeRateTypeIDArray), array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
              _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
              _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

              _invoke(_out);
              return;
            } catch (ApplicationException _ex) {
              _in = (InputStream) _ex.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
              // retry the request
            } catch (SystemException _sysEx) {
              throw Util.mapSystemException(_sysEx);
            } finally {
              this._releaseReply(_in);
            }
          } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
          }
        } else {
          // A null servant sends control back round the loop to retry.
          ServantObject _so = _servant_preinvoke("deleteExchangeRateTypes", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));

          if (_so != null) {
            try {
              // Copied together so the servant gets independent argument objects, as on the remote
              // path.
              Object[] _args = Util.copyObjects(new Object[] { exchangeRateTypeIDArray, deleteOptions, securityContext }, this._orb());
              ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).deleteExchangeRateTypes((MemberID[])_args[0], (DeleteOptions)_args[1], (SecurityContext)_args[2]);

              return;
            } catch (Throwable _ex) {
              Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
              throw Util.wrapException(_exCopy);
            } finally {
              this._servant_postinvoke(_so);
            }
          }
        }
        }
      }

  public void deleteExchangeRates( ExchangeRateSetID exchangeRateSetID, MemberID currencyID, MemberID baseCurrencyID, DeleteOptions deleteOptions, SecurityContext securityContext)
          throws java.rmi.RemoteException
      {
        while (true) {
        if (!Util.isLocal(this)) {
          try {
            OutputStream _out = null;
            InputStream _in = null;
            try {
              // The operation name carries the parameter types because deleteExchangeRates is
              // overloaded on the interface; IIOP needs a distinct name for each overload, and
              // this must match the name used on the server side.
              _out = (OutputStream) this._request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
              _out.write_value(exchangeRateSetID, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
              // currencyID and baseCurrencyID share one MemberID type and are told apart only by
              // their position, so swapping these two writes would swap them on the server.
              _out.write_value(currencyID, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
              _out.write_value(baseCurrencyID, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
              _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
              _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

              _invoke(_out);
              return;
            } catch (ApplicationException _ex) {
              _in = (InputStream) _ex.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
              // retry the request
            } catch (SystemException _sysEx) {
              throw Util.mapSystemException(_sysEx);
            } finally {
              this._releaseReply(_in);
            }
          } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
          }
        } else {
          // The co-located lookup uses the same mangled name as the remote request.
          ServantObject _so = _servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = com.ralnoro.solutions.odcs.client.services.ejb._ExchangeRateManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));

          if (_so != null) {
            try {
              // Five arguments copied in one call, in the order the cast indices below expect.
              Object[] _args = Util.copyObjects(new Object[] { exchangeRateSetID, currencyID, baseCurrencyID, deleteOptions, securityContext }, this._orb());
              ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)_so.servant).deleteExchangeRates((ExchangeRateSetID)_args[0], (MemberID)_args[1], (MemberID)_args[2], (DeleteOptions)_args[3], (SecurityContext)_args[4]);

              return;
            } catch (Throwable _ex) {
              Throwable _exCopy = (Throwable)Util.copyObject(_ex, this._orb());
              throw Util.wrapException(_exCopy);
            } finally {
              this._servant_postinvoke(_so);
            }
          }
        }
        }
      }
}
