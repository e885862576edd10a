/*
 * Client-side proxy for the PRateFinder remote interface: each business and EJBObject method packs
 * its arguments into an Object array, forwards them through a WebLogic RemoteReference and casts
 * the returned Object to the declared type. A static table of method descriptors, shared by every
 * instance of the class, is built once by ensureInitialized during the first construction. Each
 * call then pairs the descriptor with the methods entry of the same index. Errors, runtime
 * exceptions and declared checked exceptions pass through unchanged, and any other Throwable is
 * wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Final and stateless apart from its StubInfo and RemoteReference, so concurrent calls on one
 * instance share only read-only fields.
 */
public final class PRateFinder_r5dvjk_EOImpl_813_WLStub extends Stub
	implements StubInfoIntf, PRateFinder, EJBObject, BaseEJBObjectIntf
{
	/**
	 * Guarded by the class lock in ensureInitialized and set only after all thirteen descriptors
	 * are assigned, so a failure partway leaves it false and the next constructor retries.
	 */
	private static boolean initialized;
	private final StubInfo stubinfo;
	private final RemoteReference remoteRef;
	/**
	 * Remote methods of the stubbed interfaces; each wrapper below reads a fixed index from this
	 * array, and that index must match the one used when its descriptor was built.
	 */
	private static Method[] methods;
	/**
	 * One descriptor per remote method, created once and reused for every call; each wrapper pairs
	 * its descriptor with the methods entry of the same index.
	 */
	private static RuntimeMethodDescriptor findPRateGroupsByLocatorDescriptor;
	private static RuntimeMethodDescriptor findPRateGroupsByLocatorAndIdsDescriptor;
	private static RuntimeMethodDescriptor findPRateGroupsByNamesDescriptor;
	private static RuntimeMethodDescriptor findPRateSetsByIdsDescriptor;
	private static RuntimeMethodDescriptor findPRateSetsByNamesDescriptor;

	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor getPRateSetsDescriptor;
	private static RuntimeMethodDescriptor getPRatesByMemberDescriptor;
	private static RuntimeMethodDescriptor getPRatesDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	private static RuntimeMethodDescriptor removeDescriptor;
	/**
	 * Loaded lazily on the first descriptor assignment and reused for the remaining twelve, so
	 * Class.forName runs at most once per initialization.
	 */
	private static Class pRateFinderClass;

	/**
	 * The statics must be filled before any wrapper runs, so ensureInitialized is called here
	 * rather than lazily in each method.
	 */
	public PRateFinder_r5dvjk_EOImpl_813_WLStub(StubInfo stubinfo)
	{
		super(stubinfo);
		this.stubinfo = stubinfo;
		ensureInitialized(this.stubinfo);
		// Every wrapper invokes through this reference, so it is captured once at construction.
		remoteRef = this.stubinfo.getRemoteRef();
	}

	public StubInfo getStubInfo()
	{
		return stubinfo;
	}

	/**
	 * Synchronized on the class so two threads constructing the first stubs cannot fill the
	 * descriptor table at the same time; later calls see the flag and return at once.
	 */
	private static synchronized void ensureInitialized(StubInfo info)
	{
		if (initialized) {
			return;
		}

		// The array order decides dispatch: for example, findPRateSets by names uses methods[4]
		// with findPRateSetsByNamesDescriptor, so reordering these assignments without reordering
		// the wrappers would send calls to the wrong remote method.
		methods = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));

		// The conditional loads the interface class only when the field is still null; the boolean
		// flags and trailing zero are passed the same way for every descriptor.
		findPRateGroupsByLocatorDescriptor = new MethodDescriptor(methods[0], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		findPRateGroupsByLocatorAndIdsDescriptor = new MethodDescriptor(methods[1], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		findPRateGroupsByNamesDescriptor = new MethodDescriptor(methods[2], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		findPRateSetsByIdsDescriptor = new MethodDescriptor(methods[3], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		findPRateSetsByNamesDescriptor = new MethodDescriptor(methods[4], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		getEJBHomeDescriptor = new MethodDescriptor(methods[5], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		getHandleDescriptor = new MethodDescriptor(methods[6], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		getPRateSetsDescriptor = new MethodDescriptor(methods[7], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		getPRatesByMemberDescriptor = new MethodDescriptor(methods[8], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		getPRatesDescriptor = new MethodDescriptor(methods[9], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		getPrimaryKeyDescriptor = new MethodDescriptor(methods[10], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		isIdenticalDescriptor = new MethodDescriptor(methods[11], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);
		removeDescriptor = new MethodDescriptor(methods[12], pRateFinderClass == null ? pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder") : pRateFinderClass, false, true, false, false, 0);

		// Set last so the flag never claims a table with unassigned descriptors.
		initialized = true;
	}

	/**
	 * Package-private helper used only while building descriptors in the static table.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			// Rethrown as NoClassDefFoundError, an unchecked Error, so the failure propagates from
			// ensureInitialized and the constructor without a checked throws clause; the cause is
			// kept only as its message.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Overload that passes a locator and a security object; the remote result is cast to
	 * PRateGroupDTO[], so a result of any other type fails with ClassCastException.
	 */
	public PRateGroupDTO[] findPRateGroups(Locator arg0, SecurityDTO arg1)
		throws java.rmi.RemoteException
	{
		
		try {
			// Parameters go in declaration order; the remote side reads them by position.
			Object[] params = new Object[2];
			params[0] = arg0;
			params[1] = arg1;
			Object __result = remoteRef.invoke(null, findPRateGroupsByLocatorDescriptor, params, methods[0]);
			return (PRateGroupDTO[])__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * Same forwarding pattern as the locator-only overload, with three parameters in the order id
	 * array, locator, security object.
	 */
	public PRateGroupDTO[] findPRateGroups(PRateGroupID[] arg0, Locator arg1, SecurityDTO arg2)
		throws java.rmi.RemoteException
	{
		
		try {
			Object[] params = new Object[3];
			params[0] = arg0;
			params[1] = arg1;
			params[2] = arg2;
			Object __result = remoteRef.invoke(null, findPRateGroupsByLocatorAndIdsDescriptor, params, methods[1]);
			return (PRateGroupDTO[])__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * Differs from the id overload only in taking a String array; it uses descriptor and method
	 * index 2.
	 */
	public PRateGroupDTO[] findPRateGroups(String[] arg0, Locator arg1, SecurityDTO arg2)
		throws java.rmi.RemoteException
	{
		
		try {
			Object[] params = new Object[3];
			params[0] = arg0;
			params[1] = arg1;
			params[2] = arg2;
			Object __result = remoteRef.invoke(null, findPRateGroupsByNamesDescriptor, params, methods[2]);
			return (PRateGroupDTO[])__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * Looks up sets by an array of set ids through index 3; the result is cast to PRateSetDTO[].
	 */
	public PRateSetDTO[] findPRateSets(PRateSetID[] arg0, Locator arg1, SecurityDTO arg2)
		throws java.rmi.RemoteException
	{
		
		try {
			Object[] params = new Object[3];
			params[0] = arg0;
			params[1] = arg1;
			params[2] = arg2;
			Object __result = remoteRef.invoke(null, findPRateSetsByIdsDescriptor, params, methods[3]);
			return (PRateSetDTO[])__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * Name-based counterpart of the id lookup, dispatched through index 4.
	 */
	public PRateSetDTO[] findPRateSets(String[] arg0, Locator arg1, SecurityDTO arg2)
		throws java.rmi.RemoteException
	{
		
		try {
			Object[] params = new Object[3];
			params[0] = arg0;
			params[1] = arg1;
			params[2] = arg2;
			Object __result = remoteRef.invoke(null, findPRateSetsByNamesDescriptor, params, methods[4]);
			return (PRateSetDTO[])__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * Inherited EJBObject operation, forwarded like the business methods rather than answered
	 * locally.
	 */
	public EJBHome getEJBHome()
		throws java.rmi.RemoteException
	{
		
		try {
			// Methods without parameters still send an empty array, never null.
			Object[] params = new Object[0];
			Object __result = remoteRef.invoke(null, getEJBHomeDescriptor, params, methods[5]);
			return (EJBHome)__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * The handle is fetched remotely through index 6, with the same exception handling as the
	 * other wrappers.
	 */
	public Handle getHandle()
		throws java.rmi.RemoteException
	{
		
		try {
			Object[] params = new Object[0];
			Object __result = remoteRef.invoke(null, getHandleDescriptor, params, methods[6]);
			return (Handle)__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * Returns the rate sets for a locator; the two parameters are the locator and the security
	 * object.
	 */
	public PRateSetDTO[] getPRateSets(Locator arg0, SecurityDTO arg1)
		throws java.rmi.RemoteException
	{
		
		try {
			Object[] params = new Object[2];
			params[0] = arg0;
			params[1] = arg1;
			Object __result = remoteRef.invoke(null, getPRateSetsDescriptor, params, methods[7]);
			return (PRateSetDTO[])__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * Overload that adds a member id between the set id and the security object; it uses index 8,
	 * while the two-argument overload below uses index 9.
	 */
	public PRateDTO[] getPRates(PRateSetID arg0, MemberID arg1, SecurityDTO arg2)
		throws java.rmi.RemoteException
	{
		
		try {
			Object[] params = new Object[3];
			params[0] = arg0;
			params[1] = arg1;
			params[2] = arg2;
			Object __result = remoteRef.invoke(null, getPRatesByMemberDescriptor, params, methods[8]);
			return (PRateDTO[])__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * Rates for a set without a member filter, dispatched through index 9.
	 */
	public PRateDTO[] getPRates(PRateSetID arg0, SecurityDTO arg1)
		throws java.rmi.RemoteException
	{
		
		try {
			Object[] params = new Object[2];
			params[0] = arg0;
			params[1] = arg1;
			Object __result = remoteRef.invoke(null, getPRatesDescriptor, params, methods[9]);
			return (PRateDTO[])__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * The cast to Object never fails, so any returned value, including null, is passed back.
	 */
	public Object getPrimaryKey()
		throws java.rmi.RemoteException
	{
		
		try {
			Object[] params = new Object[0];
			Object __result = remoteRef.invoke(null, getPrimaryKeyDescriptor, params, methods[10]);
			return (Object)__result;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * The other EJBObject is sent as the only parameter and compared on the remote side.
	 */
	public boolean isIdentical(EJBObject arg0)
		throws java.rmi.RemoteException
	{
		
		try {
			Object[] params = new Object[1];
			params[0] = arg0;
			Object __result = remoteRef.invoke(null, isIdenticalDescriptor, params, methods[11]);
			// The result is unboxed, so a null result throws NullPointerException, which the
			// RuntimeException clause rethrows.
			return ((Boolean)__result).booleanValue();
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * The only wrapper that declares a second checked exception, so it needs an extra catch
	 * clause.
	 */
	public void remove()
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		
		try {
			Object[] params = new Object[0];
			// The returned value is ignored because the method is void.
			remoteRef.invoke(null, removeDescriptor, params, methods[12]);
			return;
		}
		catch(Error ex_) {
			throw ex_;
		}
		catch(RuntimeException ex_) {
			throw ex_;
		}
		catch(RemoteException ex_) {
			throw ex_;
		}
		catch(javax.ejb.RemoveException ex_) {
			throw ex_;
		}
		catch(Throwable ex_) {
			throw new RemoteRuntimeException("Unexpected Exception",ex_);
		}
	}

	/**
	 * Describes the stub by its StubInfo rather than by making a remote call.
	 */
	public String toString() {
		return stubinfo.toString();
	}
}
