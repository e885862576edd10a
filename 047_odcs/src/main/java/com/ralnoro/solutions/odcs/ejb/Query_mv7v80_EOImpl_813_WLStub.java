/*
 * Client-side proxy for the remote Query bean. Each interface method packs its arguments into an
 * Object array and forwards them through a WebLogic RemoteReference, together with a per-method
 * descriptor and the matching reflective Method, then casts the returned Object to its declared
 * type. The method array and descriptors are static and shared by every instance; the first
 * constructor call builds them once, under the class lock, before any forwarding method can run.
 * Errors, runtime and remote exceptions pass through unchanged, declared checked exceptions are
 * rethrown, and any other Throwable is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.rmi.internal.MethodDescriptor;

/**
 * The Stub class for the 'Query' bean.
 * @see com.ralnoro.solutions.odcs.client.services.ejb.Query
 */

public final class Query_mv7v80_EOImpl_813_WLStub
	extends weblogic.rmi.extensions.server.Stub
	implements weblogic.rmi.internal.StubInfoIntf, com.ralnoro.solutions.odcs.client.services.ejb.Query, 
		javax.ejb.EJBObject, com.ralnoro.solutions.odcs.client.services.Query, weblogic.ejb20.interfaces.BaseEJBObjectIntf
{
	/**
	 * Kept per instance so toString and getStubInfo can return it; it is also the source of
	 * remoteRef.
	 */
	private final weblogic.rmi.internal.StubInfo stubInfo;
	/**
	 * Every forwarding method sends its call through this reference, so it must be set before any
	 * of them runs; the constructor assigns it last.
	 */
	private final weblogic.rmi.extensions.server.RemoteReference remoteRef;

	/**
	 * Set true only at the end of ensureInitialized, so a second constructor call skips the whole
	 * build; it is read and written only inside that synchronized method.
	 */
	private static boolean initialized;

	/**
	 * The index order here matters: entry i is wrapped in the i-th descriptor below, and each
	 * forwarding method passes the same index, so elimQuery uses 0, factQuery 1 and so on up to
	 * remove at 9.
	 */
	private static java.lang.reflect.Method[] remoteMethods;
	/**
	 * One descriptor per remote method, all built in ensureInitialized from the remoteMethods
	 * entry with the same position.
	 */
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptorElimQuery_2_;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptorFactQuery_3_;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptorGetEJBHome_4_;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptorGetHandle_5_;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptorGetPrimaryKey_6_;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptorIsIdentical_7_;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptorQueryById_8_;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptorQueryByCube_9_;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptorQueryByText_10_;
	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptorRemove_11_;

	/**
	 * Filled lazily by the first descriptor built in ensureInitialized and reused by the other
	 * nine.
	 */
	private static Class queryClass;	// = com.ralnoro.solutions.odcs.client.services.ejb.Query


	// Constructor
	public Query_mv7v80_EOImpl_813_WLStub(weblogic.rmi.internal.StubInfo stubInfo)
	{
		super(stubInfo);
		this.stubInfo = stubInfo;
		// Must come before any call through remoteRef, because the forwarding methods read the
		// static descriptors and remoteMethods, which are null until this returns.
		ensureInitialized(stubInfo);
		this.remoteRef = stubInfo.getRemoteRef();
	}

	// Remote Method Invocations
	@Override
	public com.ralnoro.solutions.odcs.client.ElimRuleResultSet elimQuery(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.ElimQueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto)
		throws java.rmi.RemoteException
	{
		// Argument order must match the remote method's parameter order, since the array is passed
		// positionally.
		Object[] args = { id, options, dto };
		Object $_result = null;
		try
		{
			// The null first argument is passed unchanged by every forwarding method in this
			// class.
			$_result = remoteRef.invoke(null, descriptorElimQuery_2_, args, remoteMethods[0]);
		}
		catch (Error e) { throw e;
		}
		catch (RuntimeException e) { throw e;
		}
		catch (java.rmi.RemoteException e) { throw e;
		}
		catch (Throwable t) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
		}
		// The cast throws ClassCastException if the remote side returns some other type; a null
		// result passes through as null.
		return (com.ralnoro.solutions.odcs.client.ElimRuleResultSet)$_result;
	}

	@Override
	public com.ralnoro.solutions.odcs.client.FactQueryResults factQuery(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.query.FactQueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto)
		throws java.rmi.RemoteException
	{
		// Arguments go to descriptor 3 and remoteMethods[1], the same pair ensureInitialized
		// builds together.
		Object[] args = { id, selectors, options, dto };
		Object $_result = null;
		try
		{
			$_result = remoteRef.invoke(null, descriptorFactQuery_3_, args, remoteMethods[1]);
		}
		catch (Error e) { throw e;
		}
		catch (RuntimeException e) { throw e;
		}
		catch (java.rmi.RemoteException e) { throw e;
		}
		catch (Throwable t) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
		}
		return (com.ralnoro.solutions.odcs.client.FactQueryResults)$_result;
	}

	@Override
	public javax.ejb.EJBHome getEJBHome()
		throws java.rmi.RemoteException
	{
		// Methods without parameters still pass an empty array rather than null.
		Object[] args = {  };
		Object $_result = null;
		try
		{
			$_result = remoteRef.invoke(null, descriptorGetEJBHome_4_, args, remoteMethods[2]);
		}
		catch (Error e) { throw e;
		}
		catch (RuntimeException e) { throw e;
		}
		catch (java.rmi.RemoteException e) { throw e;
		}
		catch (Throwable t) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
		}
		return (javax.ejb.EJBHome)$_result;
	}

	@Override
	public javax.ejb.Handle getHandle()
		throws java.rmi.RemoteException
	{
		Object[] args = {  };
		Object $_result = null;
		try
		{
			$_result = remoteRef.invoke(null, descriptorGetHandle_5_, args, remoteMethods[3]);
		}
		catch (Error e) { throw e;
		}
		catch (RuntimeException e) { throw e;
		}
		catch (java.rmi.RemoteException e) { throw e;
		}
		catch (Throwable t) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
		}
		return (javax.ejb.Handle)$_result;
	}

	@Override
	public Object getPrimaryKey()
		throws java.rmi.RemoteException
	{
		Object[] args = {  };
		Object $_result = null;
		try
		{
			$_result = remoteRef.invoke(null, descriptorGetPrimaryKey_6_, args, remoteMethods[4]);
		}
		catch (Error e) { throw e;
		}
		catch (RuntimeException e) { throw e;
		}
		catch (java.rmi.RemoteException e) { throw e;
		}
		catch (Throwable t) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
		}
		// The primary key is returned as whatever Object the remote side supplies, with no
		// narrowing.
		return (Object)$_result;
	}

	@Override
	public boolean isIdentical(javax.ejb.EJBObject object)
		throws java.rmi.RemoteException
	{
		Object[] args = { object };
		Object $_result = null;
		try
		{
			$_result = remoteRef.invoke(null, descriptorIsIdentical_7_, args, remoteMethods[5]);
		}
		catch (Error e) { throw e;
		}
		catch (RuntimeException e) { throw e;
		}
		catch (java.rmi.RemoteException e) { throw e;
		}
		catch (Throwable t) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
		}
		// The remote result arrives boxed; the cast and unboxing need a non-null Boolean,
		// otherwise ClassCastException or NullPointerException is thrown.
		return ((Boolean)$_result).booleanValue();
	}

	/**
	 * Three query overloads share one name but each has its own descriptor and index: this one by
	 * cube id and selectors (6), then by MDX cube, axes and slicer (7), then by query text (8).
	 */
	@Override
	public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.QueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto)
		throws java.rmi.RemoteException
	{
		Object[] args = { id, selectors, options, dto };
		Object $_result = null;
		try
		{
			$_result = remoteRef.invoke(null, descriptorQueryById_8_, args, remoteMethods[6]);
		}
		catch (Error e) { throw e;
		}
		catch (RuntimeException e) { throw e;
		}
		catch (java.rmi.RemoteException e) { throw e;
		}
		catch (Throwable t) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
		}
		return (com.ralnoro.solutions.odcs.client.query.QueryResult)$_result;
	}

	@Override
	public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.query.MDXCube cube, com.ralnoro.solutions.odcs.client.query.MDXAxis[] axes, com.ralnoro.solutions.odcs.client.query.MDXSlicer slicer, com.ralnoro.solutions.odcs.client.QueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto)
		throws java.rmi.RemoteException
	{
		// Five arguments here, in the same order as the parameters, including the slicer between
		// axes and options.
		Object[] args = { cube, axes, slicer, options, dto };
		Object $_result = null;
		try
		{
			$_result = remoteRef.invoke(null, descriptorQueryByCube_9_, args, remoteMethods[7]);
		}
		catch (Error e) { throw e;
		}
		catch (RuntimeException e) { throw e;
		}
		catch (java.rmi.RemoteException e) { throw e;
		}
		catch (Throwable t) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
		}
		return (com.ralnoro.solutions.odcs.client.query.QueryResult)$_result;
	}

	@Override
	public com.ralnoro.solutions.odcs.client.query.QueryResult query(java.lang.String queryText, com.ralnoro.solutions.odcs.client.QueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto)
		throws java.rmi.RemoteException
	{
		Object[] args = { queryText, options, dto };
		Object $_result = null;
		try
		{
			$_result = remoteRef.invoke(null, descriptorQueryByText_10_, args, remoteMethods[8]);
		}
		catch (Error e) { throw e;
		}
		catch (RuntimeException e) { throw e;
		}
		catch (java.rmi.RemoteException e) { throw e;
		}
		catch (Throwable t) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
		}
		return (com.ralnoro.solutions.odcs.client.query.QueryResult)$_result;
	}

	@Override
	public void remove()
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		Object[] args = {  };
		try
		{
			// No result is kept, since remove returns void.
			remoteRef.invoke(null, descriptorRemove_11_, args, remoteMethods[9]);
		}
		catch (Error e) { throw e;
		}
		catch (RuntimeException e) { throw e;
		}
		catch (java.rmi.RemoteException e) { throw e;
		}
		catch (javax.ejb.RemoveException e) { throw e;
		}
		catch (Throwable t) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * Delegates to stubInfo, so two proxies built from the same StubInfo print alike.
	 */
	@Override
	public String toString() { return stubInfo.toString(); }
	@Override
	public weblogic.rmi.internal.StubInfo getStubInfo() { return stubInfo; }

	/**
	 * Package-private helper used only while building descriptors.
	 */
	static Class classForName(String clsName) {
	   try {
	       return Class.forName(clsName);
	   } catch (ClassNotFoundException cnfe) {
	       // Turning the checked ClassNotFoundException into an unchecked error lets the loader
	       // call sit inside a field-assignment expression without a try block; only the message
	       // is carried, not the cause.
	       throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
	   }
	}

	// Initialization Method
	private synchronized static void ensureInitialized(weblogic.rmi.internal.StubInfo stubInfo)
	{
		// Later constructor calls return here at once, so every instance shares the first build.
		if (initialized) { return; }
		// The interfaces come from the StubInfo's own class loader, and the resulting array must
		// hold at least ten entries, because indexes 0 to 9 are used below.
		remoteMethods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
		// The conditional assigns queryClass on first use and reuses it otherwise; here it loads
		// the class, and the nine later descriptors find it already set.
		descriptorElimQuery_2_ =
			new MethodDescriptor(
				remoteMethods[0],
				queryClass == null ?
					queryClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.Query") : queryClass,
				false,
				true,
				false,
				false, 0);
		descriptorFactQuery_3_ =
			new MethodDescriptor(
				remoteMethods[1],
				queryClass == null ?
					queryClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.Query") : queryClass,
				false,
				true,
				false,
				false, 0);
		descriptorGetEJBHome_4_ =
			new MethodDescriptor(
				remoteMethods[2],
				queryClass == null ?
					queryClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.Query") : queryClass,
				false,
				true,
				false,
				false, 0);
		descriptorGetHandle_5_ =
			new MethodDescriptor(
				remoteMethods[3],
				queryClass == null ?
					queryClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.Query") : queryClass,
				false,
				true,
				false,
				false, 0);
		descriptorGetPrimaryKey_6_ =
			new MethodDescriptor(
				remoteMethods[4],
				queryClass == null ?
					queryClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.Query") : queryClass,
				false,
				true,
				false,
				false, 0);
		descriptorIsIdentical_7_ =
			new MethodDescriptor(
				remoteMethods[5],
				queryClass == null ?
					queryClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.Query") : queryClass,
				false,
				true,
				false,
				false, 0);
		descriptorQueryById_8_ =
			new MethodDescriptor(
				remoteMethods[6],
				queryClass == null ?
					queryClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.Query") : queryClass,
				false,
				true,
				false,
				false, 0);
		descriptorQueryByCube_9_ =
			new MethodDescriptor(
				remoteMethods[7],
				queryClass == null ?
					queryClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.Query") : queryClass,
				false,
				true,
				false,
				false, 0);
		descriptorQueryByText_10_ =
			new MethodDescriptor(
				remoteMethods[8],
				queryClass == null ?
					queryClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.Query") : queryClass,
				false,
				true,
				false,
				false, 0);
		// Built last, paired with index 9, the highest index any forwarding method uses.
		descriptorRemove_11_ =
			new MethodDescriptor(
				remoteMethods[9],
				queryClass == null ?
					queryClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.Query") : queryClass,
				false,
				true,
				false,
				false, 0);
		// Set only after all ten descriptors exist, so an exception earlier in this method leaves
		// the flag false and the next constructor call retries the whole build.
		initialized = true;
	}
}
