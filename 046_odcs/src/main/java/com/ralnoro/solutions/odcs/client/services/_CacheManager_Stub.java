/*
 * Client-side RMI-over-IIOP proxy for the CacheManager remote interface. Each of its five
 * operations takes one of two paths. If the target lives in another ORB, it marshals the
 * SecurityContext argument into a CORBA request and sends it. If the target is colocated, it calls
 * the servant directly with copied arguments. Every method runs the same retry loop: a
 * RemarshalException or a null servant restarts it, and ORB system exceptions are mapped to
 * RemoteException subtypes. Three lazily filled static Class fields are shared by all methods for
 * value marshalling and servant lookup, and only getStats returns data.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the delegate and the _request, _invoke,
 * _releaseReply and local-servant hooks used by every method below.
 */
public class _CacheManager_Stub extends Stub
  implements CacheManager
{
  /**
   * Single repository id returned by _ids, which the ORB uses to identify the remote interface
   * this stub implements.
   */
  private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.CacheManager:0000000000000000" };
  /**
   * Lazily resolved Class for SecurityContext, passed to write_value so the argument is marshalled
   * as that value type. It stays null until first use, then is reused by all five methods.
   */
  static Class class$com$sas$svcs$authentication$client$SecurityContext;
  /**
   * Lazily resolved Class for CacheStatsDTO[], used only by getStats to unmarshal the reply value.
   */
  static Class array$Lcom$sas$solutions$odcs$client$CacheStatsDTO;
  /**
   * Lazily resolved CacheManager interface class, handed to _servant_preinvoke so the returned
   * local servant can be cast to CacheManager.
   */
  static Class class$com$sas$solutions$odcs$client$services$CacheManager;

  /**
   * Loads a class by name for the lazy fields above. A ClassNotFoundException becomes
   * NoClassDefFoundError with the original message, so callers need no checked handling.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException classNotFoundException) {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    }
  }

  /**
   * Returns the shared static array itself, not a copy, so callers must not modify it.
   */
  public String[] _ids()
  {
    return _type_ids;
  }

  /**
   * Sends clearCaches and expects no reply value. The same loop shape is repeated in clearStats,
   * gc and oom, and getStats differs only in reading a result.
   */
  public void clearCaches(SecurityContext context)
    throws RemoteException
  {
    try
    {
      // Loops until a call completes or throws. Each continue goes back to the local/remote
      // decision, for example after a RemarshalException or when no local servant was available.
      while (true) {
        // Util.isLocal is false when the reference points into another ORB, so the call is
        // marshalled and sent over the wire.
        if (!Util.isLocal(this)) {
          InputStream inputStream = null;
          try {
            try {
              // The true flag asks for a response, so _invoke waits for the reply or an exception.
              OutputStream outputStream = (OutputStream)_request("clearCaches", true);
              // Marshals the context as a value of the SecurityContext class. The class field is
              // filled the first time any method needs it.
              outputStream.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _invoke(outputStream);
            } catch (ApplicationException applicationException) {
              // An ApplicationException means the server raised a user exception, and its reply
              // stream begins with that exception's repository id.
              inputStream = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
              // Every such exception becomes an UnexpectedException whose message is the
              // repository id just read.
              String message = inputStream.read_string();
              throw new UnexpectedException(message);
            }
          } catch (RemarshalException remarshalException) {
            // the request has to be sent again
            continue;
          } catch (SystemException systemException) {
            // Converts the CORBA SystemException into the matching RemoteException subtype, which
            // the outer catch passes on unchanged.
            throw Util.mapSystemException(systemException);
          } finally {
            // Releases the reply stream to the ORB on every exit path. For this void call it is
            // null unless an application exception set it.
            _releaseReply(inputStream);
          }
          // Reached only after a successful remote call. A remarshal skips it through continue,
          // and any exception leaves before it.
          return;
        }

        // Local path: asks the ORB for the colocated servant typed as CacheManager. Every non-null
        // result is paired with _servant_postinvoke in the finally below.
        ServantObject servantObject = _servant_preinvoke("clearCaches", class$com$sas$solutions$odcs$client$services$CacheManager != null ? class$com$sas$solutions$odcs$client$services$CacheManager : (class$com$sas$solutions$odcs$client$services$CacheManager = class$("com.ralnoro.solutions.odcs.client.services.CacheManager")));
        // no local servant available, start over
        if (servantObject == null) continue;
        try {
          // Copies the argument with RMI pass-by-value rules, so the servant works on its own
          // SecurityContext rather than the caller's.
          SecurityContext contextCopy = (SecurityContext)Util.copyObject(context, _orb());
          ((CacheManager)servantObject.servant).clearCaches(contextCopy);
        } catch (Throwable throwable) {
          // The thrown object is copied as well. wrapException then turns it into the exception a
          // remote caller would see, so local and remote failures look alike.
          Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
          throw Util.wrapException(copiedThrowable);
        } finally {
          // Always ends the local invocation, whether the servant returned or threw.
          _servant_postinvoke(servantObject);
        }
        return;
      }
    } catch (Throwable throwable) {
      // Rethrows without wrapping, so RemoteException from the paths above and unchecked
      // exceptions reach the caller as they are.
      throw rethrow(throwable);
    }
  }

  /**
   * Same request shape and control flow as clearCaches, with the operation name clearStats.
   */
  public void clearStats(SecurityContext context)
    throws RemoteException
  {
    try
    {
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream inputStream = null;
          try {
            try {
              OutputStream outputStream = (OutputStream)_request("clearStats", true);
              outputStream.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _invoke(outputStream);
            } catch (ApplicationException applicationException) {
              inputStream = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
              String message = inputStream.read_string();
              throw new UnexpectedException(message);
            }
          } catch (RemarshalException remarshalException) {
            // the request has to be sent again
            continue;
          } catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
          } finally {
            _releaseReply(inputStream);
          }
          return;
        }

        ServantObject servantObject = _servant_preinvoke("clearStats", class$com$sas$solutions$odcs$client$services$CacheManager != null ? class$com$sas$solutions$odcs$client$services$CacheManager : (class$com$sas$solutions$odcs$client$services$CacheManager = class$("com.ralnoro.solutions.odcs.client.services.CacheManager")));
        // no local servant available, start over
        if (servantObject == null) continue;
        try {
          SecurityContext contextCopy = (SecurityContext)Util.copyObject(context, _orb());
          ((CacheManager)servantObject.servant).clearStats(contextCopy);
        } catch (Throwable throwable) {
          Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
          throw Util.wrapException(copiedThrowable);
        } finally {
          _servant_postinvoke(servantObject);
        }
        return;
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Same flow as clearCaches, but both paths return an array of CacheStatsDTO.
   */
  public CacheStatsDTO[] getStats(SecurityContext context)
    throws RemoteException
  {
    try
    {
      while (true) {
        if (!Util.isLocal(this)) {
          org.omg.CORBA_2_3.portable.InputStream inputStream = null;
          try {
            try {
              OutputStream outputStream = (OutputStream)_request("getStats", true);
              outputStream.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
              // _invoke returns the reply stream, which is kept in inputStream so the finally
              // block releases it after the result is read.
              inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputStream);
              // Reads the result as a value of type CacheStatsDTO[]. Its class is loaded once by
              // the array's binary name.
              CacheStatsDTO[] stats = (CacheStatsDTO[])inputStream.read_value(array$Lcom$sas$solutions$odcs$client$CacheStatsDTO != null ? array$Lcom$sas$solutions$odcs$client$CacheStatsDTO : (array$Lcom$sas$solutions$odcs$client$CacheStatsDTO = class$("[Lcom.ralnoro.solutions.odcs.client.CacheStatsDTO;")));
              // Returning here still runs the finally, so the reply is released only after the
              // array has been fully unmarshalled.
              return stats;
            } catch (ApplicationException applicationException) {
              inputStream = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
              String message = inputStream.read_string();
              throw new UnexpectedException(message);
            }
          } catch (RemarshalException remarshalException) {
            // the request has to be sent again
            continue;
          } catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
          } finally {
            // Unlike the void methods, there is no return after this block. The remote branch
            // leaves only by returning the stats, by throwing, or by continuing after a remarshal.
            _releaseReply(inputStream);
          }
        }

        ServantObject servantObject = _servant_preinvoke("getStats", class$com$sas$solutions$odcs$client$services$CacheManager != null ? class$com$sas$solutions$odcs$client$services$CacheManager : (class$com$sas$solutions$odcs$client$services$CacheManager = class$("com.ralnoro.solutions.odcs.client.services.CacheManager")));
        // no local servant available, start over
        if (servantObject == null) continue;
        try {
          SecurityContext contextCopy = (SecurityContext)Util.copyObject(context, _orb());
          // The servant's result is copied before it is returned, so the caller gets its own array
          // just as it would from a remote call.
          CacheStatsDTO[] stats = (CacheStatsDTO[])Util.copyObject(((CacheManager)servantObject.servant).getStats(contextCopy), _orb());
          return stats;
        } catch (Throwable throwable) {
          Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
          throw Util.wrapException(copiedThrowable);
        } finally {
          _servant_postinvoke(servantObject);
        }
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Same flow as clearCaches for the gc operation.
   */
  public void gc(SecurityContext context)
    throws RemoteException
  {
    try
    {
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream inputStream = null;
          try {
            try {
              OutputStream outputStream = (OutputStream)_request("gc", true);
              outputStream.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _invoke(outputStream);
            } catch (ApplicationException applicationException) {
              inputStream = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
              String message = inputStream.read_string();
              throw new UnexpectedException(message);
            }
          } catch (RemarshalException remarshalException) {
            // the request has to be sent again
            continue;
          } catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
          } finally {
            _releaseReply(inputStream);
          }
          return;
        }

        ServantObject servantObject = _servant_preinvoke("gc", class$com$sas$solutions$odcs$client$services$CacheManager != null ? class$com$sas$solutions$odcs$client$services$CacheManager : (class$com$sas$solutions$odcs$client$services$CacheManager = class$("com.ralnoro.solutions.odcs.client.services.CacheManager")));
        // no local servant available, start over
        if (servantObject == null) continue;
        try {
          SecurityContext contextCopy = (SecurityContext)Util.copyObject(context, _orb());
          ((CacheManager)servantObject.servant).gc(contextCopy);
        } catch (Throwable throwable) {
          Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
          throw Util.wrapException(copiedThrowable);
        } finally {
          _servant_postinvoke(servantObject);
        }
        return;
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Same flow as clearCaches for the oom operation.
   */
  public void oom(SecurityContext context)
    throws RemoteException
  {
    try
    {
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream inputStream = null;
          try {
            try {
              OutputStream outputStream = (OutputStream)_request("oom", true);
              outputStream.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _invoke(outputStream);
            } catch (ApplicationException applicationException) {
              inputStream = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
              String message = inputStream.read_string();
              throw new UnexpectedException(message);
            }
          } catch (RemarshalException remarshalException) {
            // the request has to be sent again
            continue;
          } catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
          } finally {
            _releaseReply(inputStream);
          }
          return;
        }

        ServantObject servantObject = _servant_preinvoke("oom", class$com$sas$solutions$odcs$client$services$CacheManager != null ? class$com$sas$solutions$odcs$client$services$CacheManager : (class$com$sas$solutions$odcs$client$services$CacheManager = class$("com.ralnoro.solutions.odcs.client.services.CacheManager")));
        // no local servant available, start over
        if (servantObject == null) continue;
        try {
          SecurityContext contextCopy = (SecurityContext)Util.copyObject(context, _orb());
          ((CacheManager)servantObject.servant).oom(contextCopy);
        } catch (Throwable throwable) {
          Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
          throw Util.wrapException(copiedThrowable);
        } finally {
          _servant_postinvoke(servantObject);
        }
        return;
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast to the type variable T is erased and unchecked, so nothing is checked at run time
    // and any Throwable, checked or not, propagates as it is. The RuntimeException return type
    // lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
