/*
 * Client-side proxy for the writeback interface and the standard EJBObject operations, forwarding
 * every call through a remote reference. The first construction reads the remote method list from
 * the stub info's interfaces and builds one descriptor per entry, held in static fields shared by
 * all instances. Each call boxes its primitives into an Object array, invokes the remote reference
 * with the matching descriptor and Method, and casts or unboxes the reply. Error, RuntimeException
 * and RemoteException reach the caller unchanged, and other throwables are wrapped in
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class FMWriteback_p3j7v4_EOImpl_813_WLStub extends weblogic.rmi.extensions.server.Stub implements weblogic.rmi.internal.StubInfoIntf, com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback, javax.ejb.EJBObject, weblogic.ejb20.interfaces.BaseEJBObjectIntf {


	/**
	 * Cached Class object for the writeback interface, filled on first use by class$ and reused
	 * for all eight descriptors.
	 */
	private static Class class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback;

	/**
	 * Supplies the remote reference, the interfaces and class loader used at setup, and the text
	 * for toString.
	 */
	private final weblogic.rmi.internal.StubInfo stubinfo;

	/**
	 * Every forwarded call goes through this reference.
	 */
	private final weblogic.rmi.extensions.server.RemoteReference remoteRef;

	/**
	 * Descriptors and methods are static, so they are built once per class and shared by every
	 * stub; each descriptorN is paired with methods[N].
	 */
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor4;

	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor3;

	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor0;

	private static java.lang.reflect.Method[] methods;

	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor1;

	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor5;

	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor6;

	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor7;

	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor2;

	/**
	 * Set only after every descriptor is assigned, so any later ensureInitialized call returns at
	 * once.
	 */
	private static boolean initialized = false;

	public FMWriteback_p3j7v4_EOImpl_813_WLStub(weblogic.rmi.internal.StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
		// Must run before any forwarded call, because the stub methods read the static descriptors
		// and methods without checking them.
		ensureInitialized(this.stubinfo);
		remoteRef = this.stubinfo.getRemoteRef();
	}

	public weblogic.rmi.internal.StubInfo getStubInfo() {
		return stubinfo;
	}

	/**
	 * Synchronized on the class, so concurrent first constructions build the descriptors only
	 * once. Later callers find initialized true and return at once, ignoring their stubinfo
	 * argument.
	 */
	private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo) {
		if (initialized) return;
		// The stub methods use fixed indexes into this array, 0 for executeBatchWriteback through
		// 7 for remove, so they rely on the methods arriving in that order. An array with fewer
		// than eight entries makes the assignments below throw ArrayIndexOutOfBoundsException.
		methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
		// Every descriptor gets the same interface class and flag values; the conditional loads
		// the class only on its first evaluation and reuses the cached field afterwards.
		descriptor0 = new weblogic.rmi.internal.MethodDescriptor(methods[0], (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback == null ? (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback = class$("com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback")) : class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback), false, true, false, false, 0);
		descriptor1 = new weblogic.rmi.internal.MethodDescriptor(methods[1], (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback == null ? (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback = class$("com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback")) : class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback), false, true, false, false, 0);
		descriptor2 = new weblogic.rmi.internal.MethodDescriptor(methods[2], (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback == null ? (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback = class$("com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback")) : class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback), false, true, false, false, 0);
		descriptor3 = new weblogic.rmi.internal.MethodDescriptor(methods[3], (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback == null ? (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback = class$("com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback")) : class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback), false, true, false, false, 0);
		descriptor4 = new weblogic.rmi.internal.MethodDescriptor(methods[4], (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback == null ? (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback = class$("com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback")) : class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback), false, true, false, false, 0);
		descriptor5 = new weblogic.rmi.internal.MethodDescriptor(methods[5], (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback == null ? (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback = class$("com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback")) : class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback), false, true, false, false, 0);
		descriptor6 = new weblogic.rmi.internal.MethodDescriptor(methods[6], (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback == null ? (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback = class$("com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback")) : class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback), false, true, false, false, 0);
		descriptor7 = new weblogic.rmi.internal.MethodDescriptor(methods[7], (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback == null ? (class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback = class$("com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback")) : class$com$sas$solutions$odcs$ejb$interfaces$FMWriteback), false, true, false, false, 0);
		initialized = true;
	}

	/**
	 * Loads a class by name; ClassNotFoundException becomes NoClassDefFoundError carrying the same
	 * message.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public int executeBatchWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO[] arg0, int arg1, com.ralnoro.solutions.security.dto.SecurityDTO arg2) throws java.rmi.RemoteException {
		java.lang.Object $___result = null;
		try {
			$___result = remoteRef.invoke(null, descriptor0, new java.lang.Object[]{arg0, new java.lang.Integer(arg1), arg2}, methods[0]);
			// The reply is an Integer; a null reply makes unboxing throw NullPointerException,
			// which the RuntimeException clause rethrows unchanged.
			return ((java.lang.Integer) $___result).intValue();
		} catch (java.lang.Error ex) {
			throw ex;
		} catch (java.lang.RuntimeException ex) {
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			throw ex;
		} catch (java.lang.Throwable ex) {
			// Reached only by checked throwables other than RemoteException, which the interface
			// does not declare, so they travel as the unchecked RemoteRuntimeException.
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public int executeMove(int arg0, int arg1, int arg2, double arg3, double arg4, int arg5, int arg6, int arg7, int arg8, int[] arg9, int[] arg10, int[] arg11, com.ralnoro.solutions.security.dto.SecurityDTO arg12) throws java.rmi.RemoteException {
		java.lang.Object $___result = null;
		try {
			// Thirteen arguments in declaration order. The two doubles become Double at indexes 3
			// and 4 and the other primitives become Integer, while the three int arrays and the
			// security object go as they are.
			$___result = remoteRef.invoke(null, descriptor1, new java.lang.Object[]{new java.lang.Integer(arg0), new java.lang.Integer(arg1), new java.lang.Integer(arg2), new java.lang.Double(arg3), new java.lang.Double(arg4), new java.lang.Integer(arg5), new java.lang.Integer(arg6), new java.lang.Integer(arg7), new java.lang.Integer(arg8), arg9, arg10, arg11, arg12}, methods[1]);
			return ((java.lang.Integer) $___result).intValue();
		} catch (java.lang.Error ex) {
			throw ex;
		} catch (java.lang.RuntimeException ex) {
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			throw ex;
		} catch (java.lang.Throwable ex) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public int executeWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO arg0, int arg1, com.ralnoro.solutions.security.dto.SecurityDTO arg2) throws java.rmi.RemoteException {
		java.lang.Object $___result = null;
		try {
			// Uses descriptor2 with methods[2], the third entry of the array built at setup.
			$___result = remoteRef.invoke(null, descriptor2, new java.lang.Object[]{arg0, new java.lang.Integer(arg1), arg2}, methods[2]);
			return ((java.lang.Integer) $___result).intValue();
		} catch (java.lang.Error ex) {
			throw ex;
		} catch (java.lang.RuntimeException ex) {
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			throw ex;
		} catch (java.lang.Throwable ex) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
		java.lang.Object $___result = null;
		try {
			// No-argument calls send an empty array rather than null.
			$___result = remoteRef.invoke(null, descriptor3, new java.lang.Object[0], methods[3]);
			return ((javax.ejb.EJBHome) $___result);
		} catch (java.lang.Error ex) {
			throw ex;
		} catch (java.lang.RuntimeException ex) {
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			throw ex;
		} catch (java.lang.Throwable ex) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
		java.lang.Object $___result = null;
		try {
			$___result = remoteRef.invoke(null, descriptor4, new java.lang.Object[0], methods[4]);
			// A reply of any other type throws ClassCastException, which is rethrown unchanged as
			// a RuntimeException.
			return ((javax.ejb.Handle) $___result);
		} catch (java.lang.Error ex) {
			throw ex;
		} catch (java.lang.RuntimeException ex) {
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			throw ex;
		} catch (java.lang.Throwable ex) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
		java.lang.Object $___result = null;
		try {
			$___result = remoteRef.invoke(null, descriptor5, new java.lang.Object[0], methods[5]);
			return ((java.lang.Object) $___result);
		} catch (java.lang.Error ex) {
			throw ex;
		} catch (java.lang.RuntimeException ex) {
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			throw ex;
		} catch (java.lang.Throwable ex) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public boolean isIdentical(javax.ejb.EJBObject arg0) throws java.rmi.RemoteException {
		java.lang.Object $___result = null;
		try {
			// The other EJBObject is sent as the only argument; the remote side decides identity
			// and its Boolean is unboxed.
			$___result = remoteRef.invoke(null, descriptor6, new java.lang.Object[]{arg0}, methods[6]);
			return ((java.lang.Boolean) $___result).booleanValue();
		} catch (java.lang.Error ex) {
			throw ex;
		} catch (java.lang.RuntimeException ex) {
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			throw ex;
		} catch (java.lang.Throwable ex) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
		try {
			// No reply is read; return just leaves the try block.
			remoteRef.invoke(null, descriptor7, new java.lang.Object[0], methods[7]);
			return;
		} catch (java.lang.Error ex) {
			throw ex;
		} catch (java.lang.RuntimeException ex) {
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			throw ex;
		} catch (javax.ejb.RemoveException ex) {
			// remove declares RemoveException, so unlike in the other methods it passes through
			// instead of being wrapped.
			throw ex;
		} catch (java.lang.Throwable ex) {
			throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public java.lang.String toString() {
		// Delegates to the stub info without making a remote call.
		return stubinfo.toString();
	}

}
