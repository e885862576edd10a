/*
 * Client-side proxy for the cache-manager remote bean. Each business method and each EJBObject
 * method packs its arguments into an Object array. It hands that array, with a per-method
 * descriptor and the reflected Method, to the RemoteReference taken from the StubInfo. The
 * descriptors and the methods array are static and are filled once by ensureInitialized, which the
 * constructor calls before reading the reference, so every instance shares them. Slots 0 to 9 pair
 * each descriptor with its Method and match the case numbers the server skeleton switches on, so
 * both sides must keep the same order.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.lang.reflect.Method;

public final class CacheManager_2a0c9y_EOImpl_813_WLStub extends weblogic.rmi.extensions.server.Stub implements weblogic.rmi.internal.StubInfoIntf, com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager, javax.ejb.EJBObject, weblogic.ejb20.interfaces.BaseEJBObjectIntf
{
	/**
	 * Handle through which every call is sent; it is fixed at construction from the StubInfo and
	 * never reassigned.
	 */
	private final weblogic.rmi.extensions.server.RemoteReference remoteRef;
	/**
	 * Kept so getStubInfo and toString can return the information this proxy was built from.
	 */
	private final weblogic.rmi.internal.StubInfo stubinfo;


	/**
	 * The static setup must run before any call, because the call methods read the static
	 * descriptors and the methods array without checking whether they are set.
	 */
	public CacheManager_2a0c9y_EOImpl_813_WLStub(weblogic.rmi.internal.StubInfo info) {
		super(info);
		stubinfo = info;
		ensureInitialized(info);
remoteRef = stubinfo.getRemoteRef();
}

	public weblogic.rmi.internal.StubInfo getStubInfo() {
		return stubinfo;
	}

	/**
	 * Guard for one-time setup; it is read and written only inside the synchronized
	 * ensureInitialized, so later stubs skip the reflection work.
	 */
	private static boolean initialized = false;
	/**
	 * Lazily loaded interface class passed to every descriptor; the first ternary in
	 * ensureInitialized loads it and the nine that follow reuse it.
	 */
	private static Class cacheManagerClass = null;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getPrimaryKeyDescriptor = null;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor isIdenticalDescriptor = null;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeDescriptor = null;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getHandleDescriptor = null;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getEJBHomeDescriptor = null;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor clearCachesDescriptor = null;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor clearStatsDescriptor = null;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getStatsDescriptor = null;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor gcDescriptor = null;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor oomDescriptor = null;

	/**
	 * Synchronized on the class, so two stubs built at once cannot both build descriptors; the
	 * second caller waits, then returns at the initialized check.
	 */
	private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo info) {
		if (initialized) {
			return;
		}

		// The interfaces are resolved with the class loader that the StubInfo reports.
		Class[] intfs = info.getInterfaces(info.getClassLoader());

		// Get remote methods
		methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(intfs);


		// Initialize RuntimeMethodDescriptor for each method
		clearCachesDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[0], cacheManagerClass != null ? cacheManagerClass : (cacheManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")), false, true, false, false, 0);
		// Slots follow method names alphabetically (clearCaches 0, clearStats 1, gc 2, getEJBHome
		// 3 up to remove 9), and this code relies on getRemoteRMIMethods returning the array in
		// that order. A new interface method would shift every later slot here and in the
		// skeleton.
		clearStatsDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[1], cacheManagerClass != null ? cacheManagerClass : (cacheManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")), false, true, false, false, 0);
		gcDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[2], cacheManagerClass != null ? cacheManagerClass : (cacheManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")), false, true, false, false, 0);
		getEJBHomeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[3], cacheManagerClass != null ? cacheManagerClass : (cacheManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")), false, true, false, false, 0);
		getHandleDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[4], cacheManagerClass != null ? cacheManagerClass : (cacheManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")), false, true, false, false, 0);
		getPrimaryKeyDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[5], cacheManagerClass != null ? cacheManagerClass : (cacheManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")), false, true, false, false, 0);
		getStatsDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[6], cacheManagerClass != null ? cacheManagerClass : (cacheManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")), false, true, false, false, 0);
		isIdenticalDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[7], cacheManagerClass != null ? cacheManagerClass : (cacheManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")), false, true, false, false, 0);
		oomDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[8], cacheManagerClass != null ? cacheManagerClass : (cacheManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")), false, true, false, false, 0);
		removeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[9], cacheManagerClass != null ? cacheManagerClass : (cacheManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")), false, true, false, false, 0);

		// Set only after all ten descriptors exist; if classForName throws, the flag stays false
		// and the next constructor tries the setup again.
		initialized = true;
	}
	/**
	 * Rethrowing as the unchecked NoClassDefFoundError lets the ternary expressions in
	 * ensureInitialized call this without handling a checked exception.
	 */
	static Class classForName(String name) {
		try { return Class.forName(name); }
		catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}
	/**
	 * Reflected remote methods indexed 0 to 9 as paired with the descriptors; each call passes its
	 * entry as the last argument to invoke.
	 */
	private static Method[] methods;


	/**
	 * Sends the SecurityDTO as the single argument and discards the result of invoke, since the
	 * method is void.
	 */
	public void clearCaches(com.ralnoro.solutions.security.dto.SecurityDTO p0) throws java.rmi.RemoteException {
		try {

			Object[] params = new Object[]{p0};


remoteRef.invoke(null, clearCachesDescriptor, params, methods[0]);
		} catch (Error e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch(Throwable t) {
			// Error, RemoteException and RuntimeException pass through unchanged. Any other
			// checked Throwable is wrapped in the unchecked RemoteRuntimeException, because this
			// method may only declare RemoteException.
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
		}
	}

	/**
	 * Same shape as clearCaches, using slot 1.
	 */
	public void clearStats(com.ralnoro.solutions.security.dto.SecurityDTO p0) throws java.rmi.RemoteException {
		try {

			Object[] params = new Object[]{p0};


remoteRef.invoke(null, clearStatsDescriptor, params, methods[1]);
		} catch (Error e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch(Throwable t) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
		}
	}

	/**
	 * Same shape as clearCaches, using slot 2.
	 */
	public void gc(com.ralnoro.solutions.security.dto.SecurityDTO p0) throws java.rmi.RemoteException {
		try {

			Object[] params = new Object[]{p0};


remoteRef.invoke(null, gcDescriptor, params, methods[2]);
		} catch (Error e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch(Throwable t) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
		}
	}

	public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
		try {

			Object[] params = new Object[]{};


			// invoke returns Object and the cast assumes an EJBHome came back. Any other type
			// would raise ClassCastException, a RuntimeException, which the handler rethrows
			// unchanged.
			return (javax.ejb.EJBHome)remoteRef.invoke(null, getEJBHomeDescriptor, params, methods[3]);




		} catch (Error e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch(Throwable t) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
		}
	}

	public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
		try {

			Object[] params = new Object[]{};


			// No arguments are sent; the reply is cast to Handle.
			return (javax.ejb.Handle)remoteRef.invoke(null, getHandleDescriptor, params, methods[4]);




		} catch (Error e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch(Throwable t) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
		}
	}

	public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
		try {

			Object[] params = new Object[]{};


			// The cast to Object only restates the type, so any primary key value the server
			// returns is passed through.
			return (java.lang.Object)remoteRef.invoke(null, getPrimaryKeyDescriptor, params, methods[5]);




		} catch (Error e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch(Throwable t) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
		}
	}

	public com.ralnoro.solutions.odcs.client.CacheStatsDTO[] getStats(com.ralnoro.solutions.security.dto.SecurityDTO p0) throws java.rmi.RemoteException {
		try {

			Object[] params = new Object[]{p0};


			// The reply is cast to the DTO array type; a null reply stays null.
			return (com.ralnoro.solutions.odcs.client.CacheStatsDTO[])remoteRef.invoke(null, getStatsDescriptor, params, methods[6]);




		} catch (Error e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch(Throwable t) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
		}
	}

	public boolean isIdentical(javax.ejb.EJBObject p0) throws java.rmi.RemoteException {
		try {

			Object[] params = new Object[]{p0};


			// The result comes back boxed and is unboxed here; a null reply would throw
			// NullPointerException, which leaves as a RuntimeException.
			return ((Boolean)remoteRef.invoke(null, isIdenticalDescriptor, params, methods[7])).booleanValue();




		} catch (Error e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch(Throwable t) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
		}
	}

	public void oom(com.ralnoro.solutions.security.dto.SecurityDTO p0) throws java.rmi.RemoteException {
		try {

			Object[] params = new Object[]{p0};


// Uses slot 8 and, like the other void calls, ignores the reply.
remoteRef.invoke(null, oomDescriptor, params, methods[8]);
		} catch (Error e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch(Throwable t) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
		}
	}

	/**
	 * This is the one call with a second checked exception. RemoveException gets its own catch
	 * ahead of RuntimeException, so it reaches the caller as itself instead of being wrapped.
	 */
	public void remove() throws java.rmi.RemoteException ,javax.ejb.RemoveException {
		try {

			Object[] params = new Object[]{};


remoteRef.invoke(null, removeDescriptor, params, methods[9]);
		} catch (Error e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (javax.ejb.RemoveException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch(Throwable t) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",t);
		}
	}


	public java.lang.String toString()
	{
		// Delegates to the StubInfo rather than using the default Object form.
		return stubinfo.toString();
	}
}
