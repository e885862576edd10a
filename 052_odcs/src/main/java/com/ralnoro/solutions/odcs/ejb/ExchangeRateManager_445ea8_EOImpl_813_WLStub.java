/*
 * Client-side proxy for the exchange-rate manager remote interface. Each business method and each
 * EJBObject method packs its arguments into an Object array in parameter order. It then forwards
 * that array through a single RemoteReference, together with a precomputed descriptor and the
 * matching reflective Method. The descriptors and the methods array are static and shared by every
 * instance, and they are built once, under the class lock, when the first stub is constructed.
 * Replies are cast to the declared return type; Errors, runtime exceptions and RemoteExceptions
 * propagate unchanged, and any other Throwable is wrapped in a RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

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
 * Implements the business interface together with EJBObject and BaseEJBObjectIntf, so one instance
 * serves both the exchange-rate operations and the standard home, handle, primary-key, identity
 * and remove calls. Apart from the static descriptor table, its only state is two final
 * references, so concurrent calls on one stub share nothing mutable.
 */
public final class ExchangeRateManager_445ea8_EOImpl_813_WLStub extends Stub implements StubInfoIntf,ExchangeRateManager,EJBObject,BaseEJBObjectIntf {
	/**
	 * One descriptor per remote method, static and assigned only inside ensureInitialized. Each is
	 * paired with a fixed slot of methods, and the wrapper that uses it must pass that same slot
	 * to invoke.
	 */
	private static RuntimeMethodDescriptor deleteExchangeRatesByRatesDescriptor;
	private static RuntimeMethodDescriptor importExchangeRatesDescriptor;
	/**
	 * Cached interface class used as the owner of every descriptor. It starts null, is loaded
	 * while the first descriptor is built, and the remaining descriptors reuse it.
	 */
	private static Class exchangeRateManagerClass;
	private static RuntimeMethodDescriptor updateExchangeRateSetsDescriptor;
	private static RuntimeMethodDescriptor updateExchangeRateTypesDescriptor;
	private static RuntimeMethodDescriptor deleteExchangeRatesByNameDescriptor;
	private static RuntimeMethodDescriptor deleteExchangeRateTypesDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor deleteExchangeRatesByMembersDescriptor;
	private static RuntimeMethodDescriptor deleteExchangeRateSetsDescriptor;
	private static RuntimeMethodDescriptor createExchangeRateGroupsDescriptor;
	/**
	 * The StubInfo given to the constructor. It supplies the remote reference, the interfaces used
	 * to resolve methods, and the text returned by toString.
	 */
	private final StubInfo stubinfo;
	private static RuntimeMethodDescriptor updateExchangeRateGroupsDescriptor;
	/**
	 * Read from stubinfo once at construction; every remote call in this class goes through it.
	 */
	private final RemoteReference remoteReference;
	private static RuntimeMethodDescriptor updateExchangeRatesDescriptor;
	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor copyExchangeRateGroupDescriptor;
	private static RuntimeMethodDescriptor copyExchangeRatesDescriptor;
	private static RuntimeMethodDescriptor createExchangeRatesDescriptor;
	/**
	 * Reflective methods of the remote interfaces, filled once. Slots 0 to 23 are read by the
	 * wrappers below, and each wrapper uses the slot its descriptor was built from.
	 */
	private static Method[] methods;
	private static RuntimeMethodDescriptor createExchangeRateGroupDescriptor;
	private static RuntimeMethodDescriptor createExchangeRateTypesDescriptor;
	/**
	 * Set to true only after all descriptors are assigned. If the build throws part way through,
	 * the flag stays false and the next construction retries the whole build.
	 */
	private static boolean initialized;
	private static RuntimeMethodDescriptor removeDescriptor;
	private static RuntimeMethodDescriptor setExchangeRatesDescriptor;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	private static RuntimeMethodDescriptor deleteExchangeRateGroupsDescriptor;
	private static RuntimeMethodDescriptor createExchangeRateSetsDescriptor;
	/**
	 * Initialization runs before remoteReference is read, so the static descriptors exist before
	 * any method on this instance can call invoke. The superclass receives the same StubInfo.
	 */
	public ExchangeRateManager_445ea8_EOImpl_813_WLStub(StubInfo stubInfo) {
		super(stubInfo);
		this.stubinfo = stubInfo;
		ensureInitialized(this.stubinfo);
		this.remoteReference = this.stubinfo.getRemoteRef();
	}
	/**
	 * Returns the same StubInfo reference that was passed to the constructor.
	 */
	public StubInfo getStubInfo() {
		return this.stubinfo;
	}
	// Resolves the remote methods once and builds a descriptor for each of them.
	private static synchronized void ensureInitialized(StubInfo stubInfo) {
		// Later calls return at once. Because the method is static synchronized, a second thread
		// waits on the class lock until the first finishes, then sees the flag already set.
		if (initialized) {
			return;
		} else {
			// Resolves the remote methods from the interfaces that stubInfo reports for its own
			// class loader. Only the first successful caller's StubInfo is used for this, since
			// later stubs skip this branch.
			methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
			// The field names run in alphabetical order of the method names, from
			// copyExchangeRateGroup in slot 0 to updateExchangeRates in slot 23. Each descriptor
			// is built from whatever Method occupies its slot, and all use the same flag values.
			// The ternary calls classForName only while the cached class is null, so at most one
			// of these lines loads it per run.
			copyExchangeRateGroupDescriptor = new MethodDescriptor(methods[0], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			copyExchangeRatesDescriptor = new MethodDescriptor(methods[1], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			createExchangeRateGroupDescriptor = new MethodDescriptor(methods[2], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			createExchangeRateGroupsDescriptor = new MethodDescriptor(methods[3], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			createExchangeRateSetsDescriptor = new MethodDescriptor(methods[4], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			createExchangeRateTypesDescriptor = new MethodDescriptor(methods[5], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			createExchangeRatesDescriptor = new MethodDescriptor(methods[6], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			deleteExchangeRateGroupsDescriptor = new MethodDescriptor(methods[7], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			deleteExchangeRateSetsDescriptor = new MethodDescriptor(methods[8], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			deleteExchangeRateTypesDescriptor = new MethodDescriptor(methods[9], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			deleteExchangeRatesByMembersDescriptor = new MethodDescriptor(methods[10], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			deleteExchangeRatesByNameDescriptor = new MethodDescriptor(methods[11], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			deleteExchangeRatesByRatesDescriptor = new MethodDescriptor(methods[12], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			// Slots 13, 14, 15, 17 and 18 hold the EJBObject methods. They sit in the same sorted
			// sequence as the business methods, with importExchangeRates at 16 between them,
			// rather than in a separate table.
			getEJBHomeDescriptor = new MethodDescriptor(methods[13], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			getHandleDescriptor = new MethodDescriptor(methods[14], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			getPrimaryKeyDescriptor = new MethodDescriptor(methods[15], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			importExchangeRatesDescriptor = new MethodDescriptor(methods[16], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			isIdenticalDescriptor = new MethodDescriptor(methods[17], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			removeDescriptor = new MethodDescriptor(methods[18], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			setExchangeRatesDescriptor = new MethodDescriptor(methods[19], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			updateExchangeRateGroupsDescriptor = new MethodDescriptor(methods[20], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			updateExchangeRateSetsDescriptor = new MethodDescriptor(methods[21], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			updateExchangeRateTypesDescriptor = new MethodDescriptor(methods[22], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			updateExchangeRatesDescriptor = new MethodDescriptor(methods[23], ((exchangeRateManagerClass == null) ? (exchangeRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager")) : exchangeRateManagerClass), false, true, false, false, 0);
			// The flag is set last, so no caller can see a partly filled table as ready.
			initialized = true;
		}
	}
	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError, keeping only its message,
	 * so the descriptor builder can call this inline inside an expression. The error propagates
	 * out of ensureInitialized and then out of the constructor.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Copies a group under a new name and locale and returns the resulting group object. The six
	 * arguments are sent in declaration order with slot 0 and its descriptor.
	 */
	public ExchangeRateGroupDTO copyExchangeRateGroup(ExchangeRateGroupID srcGroupId, String srcGroupName, String tarGroupName, LocaleID tarLocaleId, CopyOptions copyOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			// The array length and index order must match the remote method's parameter list
			// exactly, because invoke receives the arguments positionally.
			Object[] args = new Object[6];
			args[0] = srcGroupId;
			args[1] = srcGroupName;
			args[2] = tarGroupName;
			args[3] = tarLocaleId;
			args[4] = copyOptions;
			args[5] = securityContext;
			// The reply is cast unchecked, so a reply of another type fails here with
			// ClassCastException, which the RuntimeException branch rethrows as is.
			return (ExchangeRateGroupDTO)this.remoteReference.invoke(null, copyExchangeRateGroupDescriptor, args, methods[0]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}
	/**
	 * Void call that sends source and target set IDs to slot 1; the return value of invoke is
	 * discarded.
	 */
	public void copyExchangeRates(ExchangeRateSetID srcSetId, ExchangeRateSetID tarSetId, CopyOptions copyOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[4];
			args[0] = srcSetId;
			args[1] = tarSetId;
			args[2] = copyOptions;
			args[3] = securityContext;
			this.remoteReference.invoke(null, copyExchangeRatesDescriptor, args, methods[1]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Sends the group together with its sets and a two-dimensional rate array. The stub passes the
	 * array as a single argument and does not check that its row count matches the sets array.
	 */
	@Override
	public ExchangeRateGroupDTO createExchangeRateGroup(
			ExchangeRateGroupDTO exchangeRateGroupDTO, ExchangeRateSetDTO[] exchangeRateSetDTOs,
			ExchangeRateDTO[][] exchangeRateDTOs, CreateOptions createOptions,
			SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[5];
			args[0] = exchangeRateGroupDTO;
			args[1] = exchangeRateSetDTOs;
			args[2] = exchangeRateDTOs;
			args[3] = createOptions;
			args[4] = securityContext;
			return (ExchangeRateGroupDTO)this.remoteReference.invoke(null, createExchangeRateGroupDescriptor, args, methods[2]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Batch create for groups. A null or empty array is forwarded as is, since the stub validates
	 * none of its arguments.
	 */
	@Override
	public ExchangeRateGroupDTO[] createExchangeRateGroups(
			ExchangeRateGroupDTO[] exchangeRateGroupDTOs,
			CreateOptions createOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[3];
			args[0] = exchangeRateGroupDTOs;
			args[1] = createOptions;
			args[2] = securityContext;
			return (ExchangeRateGroupDTO[])this.remoteReference.invoke(null, createExchangeRateGroupsDescriptor, args, methods[3]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}
	
	/**
	 * Same argument layout as createExchangeRateGroup minus the group itself, forwarded with slot
	 * 4.
	 */
	public ExchangeRateSetDTO[] createExchangeRateSets(
			ExchangeRateSetDTO[] exchangeRateSetDTOs,
			ExchangeRateDTO[][] exchangeRateDTOs, CreateOptions createOptions,
			SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[4];
			args[0] = exchangeRateSetDTOs;
			args[1] = exchangeRateDTOs;
			args[2] = createOptions;
			args[3] = securityContext;
			return (ExchangeRateSetDTO[])this.remoteReference.invoke(null, createExchangeRateSetsDescriptor, args, methods[4]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Types travel as MemberDTO arrays in both directions, so the reply is cast to MemberDTO[]
	 * rather than a type-specific class.
	 */
	@Override
	public MemberDTO[] createExchangeRateTypes(MemberDTO[] exchangeRateTypeDTOs,
			CreateOptions createOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[3];
			args[0] = exchangeRateTypeDTOs;
			args[1] = createOptions;
			args[2] = securityContext;
			return (MemberDTO[])this.remoteReference.invoke(null, createExchangeRateTypesDescriptor, args, methods[5]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Creates rates inside the set named by setId. The reply is cast to ExchangeRateDTO[].
	 */
	@Override
	public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID setId,
			ExchangeRateDTO[] exchangeRateDTOs, CreateOptions createOptions,
			SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[4];
			args[0] = setId;
			args[1] = exchangeRateDTOs;
			args[2] = createOptions;
			args[3] = securityContext;
			return (ExchangeRateDTO[])this.remoteReference.invoke(null, createExchangeRatesDescriptor, args, methods[6]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Deletes by group IDs and returns nothing, so a failure surfaces only as an exception from
	 * the catch chain.
	 */
	@Override
	public void deleteExchangeRateGroups(
			ExchangeRateGroupID[] exchangeRateGroupIDs,
			DeleteOptions deleteOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[3];
			args[0] = exchangeRateGroupIDs;
			args[1] = deleteOptions;
			args[2] = securityContext;
			this.remoteReference.invoke(null, deleteExchangeRateGroupsDescriptor, args, methods[7]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Same shape as deleteExchangeRateGroups, but with set IDs and slot 8.
	 */
	@Override
	public void deleteExchangeRateSets(
			ExchangeRateSetID[] exchangeRateSetIDs,
			DeleteOptions deleteOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[3];
			args[0] = exchangeRateSetIDs;
			args[1] = deleteOptions;
			args[2] = securityContext;
			this.remoteReference.invoke(null, deleteExchangeRateSetsDescriptor, args, methods[8]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Type IDs are MemberID values, mirroring createExchangeRateTypes, and they go through slot 9.
	 */
	@Override
	public void deleteExchangeRateTypes(MemberID[] exchangeRateTypeIDs,
			DeleteOptions deleteOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[3];
			args[0] = exchangeRateTypeIDs;
			args[1] = deleteOptions;
			args[2] = securityContext;
			this.remoteReference.invoke(null, deleteExchangeRateTypesDescriptor, args, methods[9]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * First of three deleteExchangeRates overloads; Java picks the overload at compile time from
	 * the argument types. This one, taking two MemberIDs, maps to
	 * deleteExchangeRatesByMembersDescriptor and slot 10.
	 */
	@Override
	public void deleteExchangeRates(ExchangeRateSetID setId,
			MemberID sourceMemberId, MemberID targetMemberId,
			DeleteOptions deleteOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[5];
			args[0] = setId;
			args[1] = sourceMemberId;
			args[2] = targetMemberId;
			args[3] = deleteOptions;
			args[4] = securityContext;
			this.remoteReference.invoke(null, deleteExchangeRatesByMembersDescriptor, args, methods[10]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * A call such as deleteExchangeRates(setId, criteria, options, ctx) builds a four-element
	 * array and uses slot 11 with deleteExchangeRatesByNameDescriptor. A bare null in the second
	 * position is ambiguous at compile time against the array overload below, so such callers must
	 * cast it.
	 */
	@Override
	public void deleteExchangeRates(ExchangeRateSetID setId, String criteria,
			DeleteOptions deleteOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[4];
			args[0] = setId;
			args[1] = criteria;
			args[2] = deleteOptions;
			args[3] = securityContext;
			this.remoteReference.invoke(null, deleteExchangeRatesByNameDescriptor, args, methods[11]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Array overload that sends the rate objects themselves, with slot 12 and
	 * deleteExchangeRatesByRatesDescriptor.
	 */
	@Override
	public void deleteExchangeRates(ExchangeRateSetID setId,
			ExchangeRateDTO[] exchangeRateDTOs, DeleteOptions deleteOptions,
			SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[4];
			args[0] = setId;
			args[1] = exchangeRateDTOs;
			args[2] = deleteOptions;
			args[3] = securityContext;
			this.remoteReference.invoke(null, deleteExchangeRatesByRatesDescriptor, args, methods[12]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Standard EJBObject call forwarded remotely with an empty argument array. Whatever object the
	 * server returns is cast to EJBHome.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[0];
			return (EJBHome)this.remoteReference.invoke(null, getEJBHomeDescriptor, args, methods[13]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}
	/**
	 * Nothing is cached here or in getEJBHome, so each call makes its own remote round trip.
	 */
	public Handle getHandle() throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[0];
			return (Handle)this.remoteReference.invoke(null, getHandleDescriptor, args, methods[14]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}
	/**
	 * The key comes back untyped, so callers must cast it themselves.
	 */
	public Object getPrimaryKey() throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[0];
			return (Object)this.remoteReference.invoke(null, getPrimaryKeyDescriptor, args, methods[15]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Sends the file name as a plain string along with the set and options. The stub itself never
	 * opens or reads a file.
	 */
	@Override
	public void importExchangeRates(ExchangeRateSetID setID, String fileName,
			CreateOptions options, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[4];
			args[0] = setID;
			args[1] = fileName;
			args[2] = options;
			args[3] = securityContext;
			this.remoteReference.invoke(null, importExchangeRatesDescriptor, args, methods[16]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}
	/**
	 * Identity is decided by the remote call, not by comparing references locally.
	 */
	public boolean isIdentical(EJBObject other) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[1];
			args[0] = other;
			// The reply is cast to Boolean and unboxed, so a null reply would raise
			// NullPointerException, which leaves through the RuntimeException branch.
			return (Boolean)this.remoteReference.invoke(null, isIdenticalDescriptor, args, methods[17]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}
	/**
	 * This is the only wrapper that also declares RemoveException.
	 */
	public void remove() throws RemoteException, RemoveException {
		Object unused = null;
		try {
			Object[] args = new Object[0];
			this.remoteReference.invoke(null, removeDescriptor, args, methods[18]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			// RemoveException is checked and declared here, so it gets its own branch and reaches
			// the caller unchanged instead of being wrapped by the Throwable branch below.
			throw e;
		} catch (RemoveException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Unlike the create, update and delete calls, this takes no options object; its three
	 * arguments go to slot 19.
	 */
	@Override
	public void setExchangeRates(ExchangeRateSetID setId,
			ExchangeRateDTO[] exchangeRateDTOs, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[3];
			args[0] = setId;
			args[1] = exchangeRateDTOs;
			args[2] = securityContext;
			this.remoteReference.invoke(null, setExchangeRatesDescriptor, args, methods[19]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Returns the groups as the server sends them back, cast to ExchangeRateGroupDTO[].
	 */
	@Override
	public ExchangeRateGroupDTO[] updateExchangeRateGroups(
			ExchangeRateGroupDTO[] exchangeRateGroupDTOs,
			UpdateOptions updateOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[3];
			args[0] = exchangeRateGroupDTOs;
			args[1] = updateOptions;
			args[2] = securityContext;
			return (ExchangeRateGroupDTO[])this.remoteReference.invoke(null, updateExchangeRateGroupsDescriptor, args, methods[20]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Set update with slot 21, using the same three-argument layout as the group update.
	 */
	@Override
	public ExchangeRateSetDTO[] updateExchangeRateSets(
			ExchangeRateSetDTO[] exchangeRateSetDTOs,
			UpdateOptions updateOptions, SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[3];
			args[0] = exchangeRateSetDTOs;
			args[1] = updateOptions;
			args[2] = securityContext;
			return (ExchangeRateSetDTO[])this.remoteReference.invoke(null, updateExchangeRateSetsDescriptor, args, methods[21]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Type update that returns MemberDTO[], matching createExchangeRateTypes.
	 */
	@Override
	public MemberDTO[] updateExchangeRateTypes(
			MemberDTO[] exchangeRateTypeDTOs, UpdateOptions updateOptions,
			SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[3];
			args[0] = exchangeRateTypeDTOs;
			args[1] = updateOptions;
			args[2] = securityContext;
			return (MemberDTO[])this.remoteReference.invoke(null, updateExchangeRateTypesDescriptor, args, methods[22]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Last slot, 23. Updates rates in the set named by setId and discards the return value of
	 * invoke.
	 */
	@Override
	public void updateExchangeRates(ExchangeRateSetID setId,
			ExchangeRateDTO[] exchangeRateDTOs, UpdateOptions updateOptions,
			SecurityDTO securityContext) throws RemoteException {
		Object unused = null;
		try {
			Object[] args = new Object[4];
			args[0] = setId;
			args[1] = exchangeRateDTOs;
			args[2] = updateOptions;
			args[3] = securityContext;
			this.remoteReference.invoke(null, updateExchangeRatesDescriptor, args, methods[23]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}
	/**
	 * Returns the text from StubInfo instead of Object's default; no remote call is made.
	 */
	public String toString() {
		return this.stubinfo.toString();
	}
}
