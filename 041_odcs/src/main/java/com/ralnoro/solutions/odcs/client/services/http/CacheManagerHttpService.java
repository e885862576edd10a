/*
 * Forwards five cache-management operations to a remote service through the inherited
 * executeMethod. Each operation takes only a SecurityDTO, so all of them share one lazily resolved
 * Class field. Four methods return nothing and discard any result other than an
 * InvocationTargetException, while getStats casts its result to a CacheStatsDTO array. Every
 * method unwraps a returned or thrown InvocationTargetException the same way: RemoteException,
 * RuntimeException and Error go out unchanged, and any other cause is logged and reported as
 * UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * HTTP client side class for HTTP service com.ralnoro.solutions.odcs.client.services.CacheManager
 */
public class CacheManagerHttpService extends WebServiceBaseDelegate implements com.ralnoro.solutions.odcs.client.services.CacheManager, java.io.Serializable {

  /**
   * The service path differs from the CPO delegate while the second string is the same; both go to
   * WebServiceBaseDelegate unchanged.
   */
  public CacheManagerHttpService() {
    super("sas/solutions/odcs/CacheManager", "ODCS WebServices");
  }

  // variables to store classes, prevents having to do classforname over and over again
	static Class securityDTOClass;

  /**
   * Sends the security argument as the only parameter of the operation named gc. Since the method
   * returns nothing, an ordinary result is discarded.
   */
  public void gc(SecurityDTO security) throws RemoteException {
    try {
      Object result = super.executeMethod("gc", new Class[] { securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass,
                                                        							                           }, new Object[] { security }, false);
      // This check must come before the return; otherwise a returned InvocationTargetException
      // would be dropped and the call would look successful.
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException)result;
      }
      return;
      } catch (InvocationTargetException ex) {
        Throwable target = ex.getCause();
        // getCause gives the exception raised by the remote operation. RemoteException goes first
        // because it is also an Exception and would otherwise be wrapped.
        if (target instanceof RemoteException)
          throw (RemoteException)target;
        if (target instanceof RuntimeException)
          throw (RuntimeException)target;
        if (target instanceof Error)
          throw (Error)target;
        if (target instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
  }

  /**
   * Same shape as gc with a different operation name. The security argument is passed as given,
   * including null; its declared type comes from the cached Class, so the type array stays correct
   * either way.
   */
  public void clearCaches(SecurityDTO security) throws RemoteException {
    try {
      Object result = super.executeMethod("clearCaches", new Class[] { securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass,
                                                        							                           }, new Object[] { security }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException)result;
      }
      return;
      } catch (InvocationTargetException ex) {
        Throwable target = ex.getCause();
        if (target instanceof RemoteException)
          throw (RemoteException)target;
        if (target instanceof RuntimeException)
          throw (RuntimeException)target;
        if (target instanceof Error)
          throw (Error)target;
        if (target instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
  }

  /**
   * The only method here that returns a value. The remote answer must be exactly a CacheStatsDTO
   * array or the cast throws ClassCastException; a null result is returned as null.
   */
  public CacheStatsDTO[] getStats(SecurityDTO security) throws RemoteException {
    try {
      Object result = super.executeMethod("getStats", new Class[] { securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass,
                                                        							                           }, new Object[] { security }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException)result;
      }
      return (CacheStatsDTO[])result;
      } catch (InvocationTargetException ex) {
        Throwable target = ex.getCause();
        if (target instanceof RemoteException)
          throw (RemoteException)target;
        if (target instanceof RuntimeException)
          throw (RuntimeException)target;
        if (target instanceof Error)
          throw (Error)target;
        if (target instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
  }

  /**
   * Forwards the operation named oom. Like the other void methods, its outcome reaches the caller
   * only as a thrown exception.
   */
  public void oom(SecurityDTO security) throws RemoteException {
    try {
      Object result = super.executeMethod("oom", new Class[] { securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass,
                                                        							                           }, new Object[] { security }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException)result;
      }
      return;
      } catch (InvocationTargetException ex) {
        Throwable target = ex.getCause();
        if (target instanceof RemoteException)
          throw (RemoteException)target;
        if (target instanceof RuntimeException)
          throw (RuntimeException)target;
        if (target instanceof Error)
          throw (Error)target;
        if (target instanceof Exception) {
          // UnexpectedException is itself a RemoteException, so wrapping stays within the throws
          // clause. The original is logged first and then kept as the cause.
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
  }

  /**
   * The last void operation. Its body differs from gc only in the operation name string, so a
   * change to the error handling has to be made in every method of the class.
   */
  public void clearStats(SecurityDTO security) throws RemoteException {
    try {
      Object result = super.executeMethod("clearStats", new Class[] { securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass,
                                                        							                           }, new Object[] { security }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException)result;
      }
      return;
      } catch (InvocationTargetException ex) {
        Throwable target = ex.getCause();
        if (target instanceof RemoteException)
          throw (RemoteException)target;
        if (target instanceof RuntimeException)
          throw (RuntimeException)target;
        if (target instanceof Error)
          throw (Error)target;
        if (target instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        // Reached by a Throwable that is neither an Exception nor an Error. It is logged with its
        // stack trace, but the thrown exception keeps only its message and has no cause.
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
  }

  /**
   * Convenience method to convert a string to a class object, reporting a missing class as NoClassDefFoundError.
   * @param className the name of the class
   * @return a Class for given class name
   */
   static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      // Turning the checked exception into an unchecked Error lets each ternary call this inline.
      // The error is not an InvocationTargetException, so it skips the handler and reaches the
      // caller unchanged.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
