/*
 * Acts as a client-side RMI-IIOP proxy for CacheUpdateManager, with fireEvents as its only
 * operation. When the target object is remote, fireEvents writes its two arguments into a CORBA
 * request and sends it. When the target lives in the same ORB, it calls the local servant directly
 * on ORB-made copies of the arguments. The loop repeats when the ORB asks for a remarshal or
 * returns no local servant. The static Class fields are lazily filled caches shared by every
 * instance.
 */
package com.ralnoro.solutions.odcs.client.services;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _CacheUpdateManager_Stub
  extends Stub
  implements CacheUpdateManager
{
  /**
   * Repository ID returned by _ids(), which the ORB uses to check which interface this reference
   * supports.
   */
  private static final String[] _type_ids = {
    "RMI:com.ralnoro.solutions.odcs.client.services.CacheUpdateManager:0000000000000000" };
  static Class stringClass; static Class listClass; static Class cacheUpdateManagerClass;

  public String[] _ids()
  {
    return _type_ids; } 
  /**
   * Turns a missing class into an Error, so the lazy class lookups need no checked-exception
   * handling.
   */
  static Class classFor(String pClassName) { try { return Class.forName(pClassName); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  public void fireEvents(String paramString, List paramList) throws RemoteException {
    while (true) {
      if (!Util.isLocal(this)) {
        InputStream _in = null;
        try {
          try {
            // Passing true means a reply is expected, so _invoke waits for the server and any
            // exception it raised comes back.
            OutputStream _out = (OutputStream)_request(
              "fireEvents", 
              true);
            _out.write_value(
              paramString, 
              stringClass == null ? (stringClass = classFor("java.lang.String")) : stringClass);

            // The Serializable cast throws ClassCastException before _invoke if the list
            // implementation is not serializable.
            _out.write_value(
              (Serializable)paramList, 
              listClass == null ? (listClass = classFor("java.util.List")) : listClass);

            _invoke(_out);
          }
          catch (ApplicationException _apx) {
            // Any application exception from the server becomes an UnexpectedException carrying
            // the repository ID read first from the reply stream.
            _in = (org.omg.CORBA_2_3.portable.InputStream)_apx.getInputStream();
            String _exName = _in.read_string();
            throw new UnexpectedException(_exName);
          } catch (RemarshalException _rx) {
            // the request has to be sent again
            continue;
          }
        } catch (SystemException _sx) {
          // Converts the CORBA system exception into the matching RemoteException subclass
          // declared by the interface.
          throw Util.mapSystemException(_sx);
        }
        finally {
          // Runs on every exit from the remote branch, including the remarshal continue, so each
          // reply stream is handed back to the ORB.
          _releaseReply(_in);
        }break;
      }

      // Local path: asks the ORB for the in-process servant, and a null result sends control back
      // to the top of the loop.
      ServantObject _so = _servant_preinvoke("fireEvents", cacheUpdateManagerClass == null ? 
        (cacheUpdateManagerClass = classFor("com.ralnoro.solutions.odcs.client.services.CacheUpdateManager")) : 
        cacheUpdateManagerClass);

      // no local servant available, try again
      if (_so == null) continue; try { Object[] _args = Util.copyObjects(
            new Object[] { paramString, 
            paramList }, 
            _orb());

          ((CacheUpdateManager)_so.servant).fireEvents(
            (String)_args[0], 
            (List)_args[1]);

          // Returning here leaves the loop directly, so the remote branch is skipped once the
          // local call succeeds.
          return;
        } catch (Throwable ex)
        {
          // The exception is copied so the caller never shares objects with the servant, then
          // wrapped so checked exceptions surface as RemoteException.
          Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          // Must pair with every successful _servant_preinvoke, whether the call returned or
          // threw.
          _servant_postinvoke(_so);
        }
      }
    }
}
