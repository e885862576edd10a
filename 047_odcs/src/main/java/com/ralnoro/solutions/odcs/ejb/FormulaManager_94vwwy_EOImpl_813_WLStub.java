/*
 * Client-side proxy that forwards each formula-target call and EJB object call to a remote bean
 * through a RemoteReference. The first construction runs ensureInitialized, which lists the remote
 * methods of the StubInfo's interfaces and builds one static RuntimeMethodDescriptor per
 * operation, and all instances then share those statics. Each business method packs its parameters
 * into an Object array in declared order. It then calls invoke with its descriptor and the Method
 * at the matching index, and casts or unboxes the reply. Errors, runtime exceptions and
 * RemoteException pass through unchanged, while any other Throwable is wrapped in
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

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
 * Implements both FormulaManager interfaces plus EJBObject, so callers typed against either the
 * ejb interface or the plain services interface can use the same stub; the two final fields are
 * its only per-instance state.
 */
public final class FormulaManager_94vwwy_EOImpl_813_WLStub extends Stub
	implements StubInfoIntf, FormulaManager, EJBObject,
	com.ralnoro.solutions.odcs.client.services.FormulaManager, BaseEJBObjectIntf {
	/**
	 * Read from the StubInfo after the static setup has run; every remote call in this class goes
	 * through it.
	 */
	private final RemoteReference remoteRef;

	/**
	 * Kept so that getStubInfo and toString work from the same object the stub was built from.
	 */
	private final StubInfo stubinfo;

	/**
	 * Read and written only inside the synchronized ensureInitialized, and set to true only after
	 * all twelve descriptors are assigned, so a failure part-way leaves it false and the next
	 * constructor retries from the start.
	 */
	private static boolean initialized;

	/**
	 * Remote methods in the order returned by getRemoteRMIMethods. Each call passes both
	 * methods[k] and the descriptor built from methods[k], so those pairings must stay matched. A
	 * list with fewer than twelve entries makes ensureInitialized throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Method[] methods;

	/**
	 * One descriptor per remote operation, all built against the FormulaManager interface class
	 * with the same flag arguments; being static, they come from whichever StubInfo first
	 * initialized the class.
	 */
	private static RuntimeMethodDescriptor createFormulaTargetsDescriptor0;

	private static RuntimeMethodDescriptor deleteFormulaTargetDescriptor;

	private static RuntimeMethodDescriptor getEJBHomeDescriptor;

	private static RuntimeMethodDescriptor getHandleDescriptor;

	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;

	private static RuntimeMethodDescriptor isIdenticalDescriptor;

	private static RuntimeMethodDescriptor removeDescriptor;

	private static RuntimeMethodDescriptor toFormulaScopeMapDescriptor;

	private static RuntimeMethodDescriptor toFormulaScopeTextDescriptor;

	private static RuntimeMethodDescriptor updateFormulaTargetsDescriptor;

	private static RuntimeMethodDescriptor validateFormulaDescriptor;

	private static RuntimeMethodDescriptor validateLHSScopeDescriptor;

	/**
	 * Loaded by name on first use inside ensureInitialized, then reused for the remaining
	 * descriptors.
	 */
	private static Class formulaManagerClass;

	/**
	 * Runs the shared static setup before reading the remote reference; if setup throws,
	 * construction fails and no stub is produced.
	 */
	public FormulaManager_94vwwy_EOImpl_813_WLStub(StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
		ensureInitialized(stubinfo);
		this.remoteRef = stubinfo.getRemoteRef();
	}

	/**
	 * Returns the exact StubInfo passed to the constructor.
	 */
	@Override
	public StubInfo getStubInfo() { return this.stubinfo; }

	// Resolves the remote method descriptors once, shared by all stub instances.
	private static synchronized void ensureInitialized(StubInfo stubinfo) {
		// Later constructions on any thread return here once a setup has completed; the
		// synchronized modifier makes them wait while the first one is still running.
		if (initialized)
			return;

		// Resolves the interfaces with the class loader carried by the StubInfo; the hard-coded
		// indices below depend on the order of the resulting list.
		methods =
			Utilities.getRemoteRMIMethods(stubinfo
				.getInterfaces(stubinfo.getClassLoader()));
		// Example: on the first pass formulaManagerClass is null, so loadClass runs and stores the
		// class; the following eleven conditionals see it non-null and skip the lookup.
		FormulaManager_94vwwy_EOImpl_813_WLStub.createFormulaTargetsDescriptor0 =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[0],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.deleteFormulaTargetDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[1],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.getEJBHomeDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[2],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.getHandleDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[3],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.getPrimaryKeyDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[4],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.isIdenticalDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[5],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.removeDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[6],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.toFormulaScopeMapDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[7],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.toFormulaScopeTextDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[8],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.updateFormulaTargetsDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[9],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.validateFormulaDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[10],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		FormulaManager_94vwwy_EOImpl_813_WLStub.validateLHSScopeDescriptor =
			new MethodDescriptor(
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[11],
				formulaManagerClass != null ? formulaManagerClass
					: (formulaManagerClass =
						loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager")),
				false, true, false, false, 0);
		initialized = true;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, keeping the
	 * message, so setup can call it inside expressions without a throws clause and the failure
	 * still reaches the constructor's caller.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Sends the four arguments in declared order and returns the reply array as received; a reply
	 * of another type raises ClassCastException, which the RuntimeException branch rethrows
	 * unchanged.
	 */
	@Override
	public FormulaTargetDTO[] createFormulaTargets(DimensionID dimensionId,
		FormulaTargetDTO[] targets, CreateOptions options, SecurityDTO security)
		throws RemoteException {
		Object[] args = new Object[4];
		args[0] = dimensionId;
		args[1] = targets;
		args[2] = options;
		args[3] = security;
		Object retVal = null;
		try {
			retVal =
				remoteRef.invoke(null,
					FormulaManager_94vwwy_EOImpl_813_WLStub.createFormulaTargetsDescriptor0,
					args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[0]);
			return (FormulaTargetDTO[]) retVal;
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			// Any other checked Throwable, which this method's throws clause cannot carry, is
			// wrapped with the original kept as its cause; the other methods below follow the same
			// rule.
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * Sends an empty argument array; the home object comes back from the remote side, not from any
	 * local state.
	 */
	@Override
	public EJBHome getEJBHome() throws RemoteException {
		Object[] args = new Object[0];
		Object retVal = null;
		try {
			retVal =
				remoteRef.invoke(null,
					FormulaManager_94vwwy_EOImpl_813_WLStub.getEJBHomeDescriptor,
					args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[2]);
			return (EJBHome) retVal;
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	@Override
	public Handle getHandle() throws RemoteException {
		Object[] args = new Object[0];
		Object retVal = null;
		try {
			retVal =
				remoteRef.invoke(null,
					FormulaManager_94vwwy_EOImpl_813_WLStub.getHandleDescriptor,
					args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[3]);
			return (Handle) retVal;
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	@Override
	public Object getPrimaryKey() throws RemoteException {
		Object[] args = new Object[0];
		Object retVal = null;
		try {
			retVal =
				remoteRef.invoke(null,
					FormulaManager_94vwwy_EOImpl_813_WLStub.getPrimaryKeyDescriptor,
					args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[4]);
			// The cast to Object cannot fail, so any reply, including null, is returned as is.
			return (Object) retVal;
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * Pairs methods[9] with updateFormulaTargetsDescriptor, matching how ensureInitialized built
	 * it; the index follows the remote method list, not the order of methods in this class.
	 */
	@Override
	public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] targets,
		UpdateOptions options, SecurityDTO security) throws RemoteException {
		Object[] args = new Object[3];
		args[0] = targets;
		args[1] = options;
		args[2] = security;
		Object retVal = null;
		try {
			retVal =
				remoteRef.invoke(null,
					FormulaManager_94vwwy_EOImpl_813_WLStub.updateFormulaTargetsDescriptor,
					args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[9]);
			return (FormulaTargetDTO[]) retVal;
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * The comparison happens remotely. A null reply makes the unboxing throw NullPointerException
	 * inside the try, and the RuntimeException branch passes it on instead of wrapping it.
	 */
	@Override
	public boolean isIdentical(EJBObject other) throws RemoteException {
		Object[] args = new Object[1];
		args[0] = other;
		Object retVal = null;
		try {
			retVal =
				remoteRef.invoke(null,
					FormulaManager_94vwwy_EOImpl_813_WLStub.isIdenticalDescriptor,
					args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[5]);
			return ((Boolean) retVal).booleanValue();
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * Discards any reply; success is signalled only by returning without an exception.
	 */
	@Override
	public void deleteFormulaTarget(FormulaTargetID[] targetIds, DeleteOptions options,
		SecurityDTO security) throws RemoteException {
		Object[] args = new Object[3];
		args[0] = targetIds;
		args[1] = options;
		args[2] = security;
		try {
			remoteRef.invoke(null,
				FormulaManager_94vwwy_EOImpl_813_WLStub.deleteFormulaTargetDescriptor,
				args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[1]);
			return;
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * RemoveException is passed through unchanged because remove declares it; leaving it out of
	 * the multi-catch would wrap it in RemoteRuntimeException.
	 */
	@Override
	public void remove() throws RemoteException, RemoveException {
		Object[] args = new Object[0];
		try {
			remoteRef.invoke(null,
				FormulaManager_94vwwy_EOImpl_813_WLStub.removeDescriptor, args,
				FormulaManager_94vwwy_EOImpl_813_WLStub.methods[6]);
			return;
		} catch (Error|RuntimeException|RemoteException|RemoveException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * Returns the reply as a raw Map; its keys and values are not checked here.
	 */
	@Override
	public Map toFormulaScopeMap(String scopeText, SecurityDTO security)
		throws RemoteException {
		Object[] args = new Object[2];
		args[0] = scopeText;
		args[1] = security;
		Object retVal = null;
		try {
			retVal =
				remoteRef.invoke(null,
					FormulaManager_94vwwy_EOImpl_813_WLStub.toFormulaScopeMapDescriptor,
					args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[7]);
			return (Map) retVal;
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * Sends the map itself as an argument; the cast to String lets a null reply through unchanged.
	 */
	@Override
	public String toFormulaScopeText(Map scopeMap, SecurityDTO security)
		throws RemoteException {
		Object[] args = new Object[2];
		args[0] = scopeMap;
		args[1] = security;
		Object retVal = null;
		try {
			retVal =
				remoteRef.invoke(null,
					FormulaManager_94vwwy_EOImpl_813_WLStub.toFormulaScopeTextDescriptor,
					args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[8]);
			return (String) retVal;
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * Same unboxing rule as isIdentical: a non-Boolean reply throws ClassCastException and a null
	 * one NullPointerException, and both are rethrown unchanged.
	 */
	@Override
	public boolean validateFormula(String formula, SecurityDTO security)
		throws RemoteException {
		Object[] args = new Object[2];
		args[0] = formula;
		args[1] = security;
		Object retVal = null;
		try {
			retVal =
				remoteRef.invoke(null,
					FormulaManager_94vwwy_EOImpl_813_WLStub.validateFormulaDescriptor,
					args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[10]);
			return ((Boolean) retVal).booleanValue();
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * Pairs index 11 with validateLHSScopeDescriptor, the last entry set up in ensureInitialized.
	 */
	@Override
	public boolean validateLHSScope(String scope, SecurityDTO security)
		throws RemoteException {
		Object[] args = new Object[2];
		args[0] = scope;
		args[1] = security;
		Object retVal = null;
		try {
			retVal =
				remoteRef.invoke(null,
					FormulaManager_94vwwy_EOImpl_813_WLStub.validateLHSScopeDescriptor,
					args, FormulaManager_94vwwy_EOImpl_813_WLStub.methods[11]);
			return ((Boolean) retVal).booleanValue();
		} catch (Error|RuntimeException|RemoteException e) {
			throw e;
		} catch (Throwable t) {
			throw new RemoteRuntimeException("Unexpected Exception", t);
		}
	}

	/**
	 * Delegates to the StubInfo's own text, so the result depends entirely on that object.
	 */
	@Override
	public String toString() {
		return stubinfo.toString();
	}
}
