/*
 * Client-side wrapper around a remote cache-management service. Each operation uses either the
 * security object fixed at construction or one passed per call, forwards it to the service, and
 * rethrows RemoteException as the unchecked ODCSRuntimeException. The service reference is looked
 * up on first use through ServicesUtils.getService and kept in the instance. The Class object used
 * for that lookup is resolved once by name and kept in a static field shared by all instances.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.services.CacheManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.rmi.RemoteException;

/**
 * Delegate based client API that provides the ability to interact with the odcs cache manager.
 */
//JDEDOCIGNORE
public final class CacheManagerDelegate implements Serializable {

  //------------------------------------------------------------------------------------------------
  //                                        Instance Variables
  //------------------------------------------------------------------------------------------------

  final private SecurityDTO security;
  /**
   * Filled by getEJB on first use and reused for every later call. If the lookup throws or yields
   * null, the field stays null and the next call tries again.
   */
  private CacheManager ejb;

  //------------------------------------------------------------------------------------------------
  //                                           Constructors
  //------------------------------------------------------------------------------------------------

  public CacheManagerDelegate() {
    // No security context: the no-argument operations then forward a null SecurityDTO to the
    // service.
    this(null);
  }

  public CacheManagerDelegate(final SecurityDTO security) {
    this.security = security;
  }
  //================================================================================================
  //                                            Methods
  //================================================================================================

  public CacheStatsDTO[] getStats() {
    // Each short form delegates to its overload with the constructor's security, so the try/catch
    // and conversion live in one place per operation.
    return getStats(security);
  }

  public CacheStatsDTO[] getStats(final SecurityDTO security) {
    try {
      return getEJB().getStats(security);
    } catch (RemoteException boom) {
      // The RemoteException is kept as the cause, so callers deal only with an unchecked exception
      // yet can still reach the remote failure.
      throw new ODCSRuntimeException(boom);
    }
  }

  public void gc() {
    gc(security);
  }

  public void gc(final SecurityDTO security) {
    try {
      getEJB().gc(security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  public void oom() {
    oom(security);
  }

  public void oom(final SecurityDTO security) {
    try {
      getEJB().oom(security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  public void flushCaches() {
    flushCaches(security);
  }

  public void flushCaches(final SecurityDTO security) {
    try {
      // The local name flushCaches maps to the service's clearCaches.
      getEJB().clearCaches(security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  public void clearStats() {
    clearStats(security);
  }

  public void clearStats(final SecurityDTO security) {
    try {
      getEJB().clearStats(security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  //================================================================================================
  //                                       Static Methods
  //================================================================================================

  static Class loadClass(final String name) {
    try {
      // The checked ClassNotFoundException becomes an Error, so callers such as getEJB need no
      // throws clause. The Error carries only the message, not the original exception.
      return Class.forName(name);
    } catch (ClassNotFoundException boom) {
      /* %BranchCoverageIgnore% */
      throw new NoClassDefFoundError(boom.getMessage());
    }
  }

  //================================================================================================
  //                                      Helper Methods
  //================================================================================================

  //------------------------------------------------------------------------------------------------
  //                                    Accessors and Mutators
  //------------------------------------------------------------------------------------------------

  private CacheManager getEJB() {
    if (ejb == null) {
      // The conditional assignment loads the class only while the static field is still null, then
      // reuses it for this and every other instance.
      ejb = (CacheManager) ServicesUtils.getService(
        cacheManagerClass == null
          ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.CacheManager"))
          : cacheManagerClass
      );
    }
    return ejb;
  }

  //================================================================================================
  //                                            Fields
  //================================================================================================

  static Class cacheManagerClass;

}
