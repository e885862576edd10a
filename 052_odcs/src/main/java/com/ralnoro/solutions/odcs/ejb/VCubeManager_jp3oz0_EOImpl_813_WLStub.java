/*
 * Client-side stub that sends each VCubeManager and EJBObject call to a remote object through a
 * RemoteReference. Each method packs its arguments into an Object array and calls invoke with a
 * static descriptor and the Method at the matching index, then casts the reply. Failures are
 * sorted in a finally block. Errors, RemoteExceptions and RuntimeExceptions, plus RemoveException
 * in remove, are rethrown as they are, and any other Throwable is wrapped in
 * RemoteRuntimeException. The descriptors and the methods array are static and are filled once, by
 * the first constructor call, under a class-wide lock, while each instance keeps its own StubInfo
 * and remote reference.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager;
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

public final class VCubeManager_jp3oz0_EOImpl_813_WLStub extends Stub implements StubInfoIntf, VCubeManager, EJBObject, BaseEJBObjectIntf {
	/**
	 * One descriptor per remote method; all nine are static, shared by every stub instance, and
	 * stay null until the first constructor runs ensureInitialized.
	 */
	private static RuntimeMethodDescriptor md_createVCubes;
	private static RuntimeMethodDescriptor md_deleteVCubes;
	private static RuntimeMethodDescriptor md_getEJBHome;
	private static RuntimeMethodDescriptor md_getHandle;
	private static RuntimeMethodDescriptor md_getPrimaryKey;
	private static RuntimeMethodDescriptor md_isIdentical;
	private static RuntimeMethodDescriptor md_remove;
	private static RuntimeMethodDescriptor md_setPropertyValues;
	private static RuntimeMethodDescriptor md_updateVCubes;
	/**
	 * Caches the Class that each descriptor is built with, loaded through class$ by the first
	 * descriptor that finds it null and then reused by the other eight.
	 */
	private static Class class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager;

	/**
	 * Read and written only inside the synchronized ensureInitialized, so the descriptors are
	 * built at most once per loaded stub class unless initialization fails.
	 */
	private static boolean initialized = false;
	private final StubInfo stubinfo;
	private final RemoteReference remoteRef;
	/**
	 * Shared by all instances; each invoke passes methods[i] with the same index as the descriptor
	 * built from it.
	 */
	private static Method[] methods;

	public StubInfo getStubInfo() {
		return this.stubinfo;
	}

	/**
	 * Static and synchronized, so concurrent first constructions serialize here, and any later
	 * call returns at once once the flag is set.
	 */
	private static synchronized void ensureInitialized(StubInfo stubInfo) {
		if (initialized) {
			return;
		}

		// Interfaces are resolved through the first StubInfo's class loader; later stubs reuse
		// these results even if their StubInfo differs, because the flag short-circuits.
		Class[] interfaces = stubInfo.getInterfaces(stubInfo.getClassLoader());
		// The pairing of index to name below only holds while this array lists createVCubes,
		// deleteVCubes, getEJBHome, getHandle, getPrimaryKey, isIdentical, remove,
		// setPropertyValues and updateVCubes in that order.
		methods = Utilities.getRemoteRMIMethods(interfaces);
		// method indexes match those used by the invocations below
		md_createVCubes = new MethodDescriptor(methods[0], class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager")) : class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager, false, true, false, false, 0);

		md_deleteVCubes = new MethodDescriptor(methods[1], class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager")) : class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager, false, true, false, false, 0);

		md_getEJBHome = new MethodDescriptor(methods[2], class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager")) : class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager, false, true, false, false, 0);

		md_getHandle = new MethodDescriptor(methods[3], class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager")) : class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager, false, true, false, false, 0);

		md_getPrimaryKey = new MethodDescriptor(methods[4], class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager")) : class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager, false, true, false, false, 0);

		md_isIdentical = new MethodDescriptor(methods[5], class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager")) : class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager, false, true, false, false, 0);

		md_remove = new MethodDescriptor(methods[6], class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager")) : class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager, false, true, false, false, 0);

		md_setPropertyValues = new MethodDescriptor(methods[7], class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager")) : class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager, false, true, false, false, 0);

		md_updateVCubes = new MethodDescriptor(methods[8], class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager")) : class$com$sas$solutions$odcs$ejb$interfaces$VCubeManager, false, true, false, false, 0);

		// Set last, so if class$ throws first the flag stays false and the next construction
		// retries the whole block.
		initialized = true;
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError with the same message; being an Error
	 * it needs no throws clause and escapes ensureInitialized and the constructor.
	 */
	static Class class$(String className) {
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException notFound) {
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}

	public VCubeDTO[] createVCubes(VCubeDTO[] cubes, CreateOptions options, SecurityDTO security)
		throws RemoteException {
		Throwable failure = null;
		VCubeDTO[] result = null;

		try
		{
			// Arguments go into a new array in parameter order; a reply of another type raises
			// ClassCastException, which the RuntimeException clause catches and rethrows
			// unchanged.
			result = (VCubeDTO[]) this.remoteRef.invoke(null, md_createVCubes, new Object[]{ (Object) cubes, (Object) options, (Object) security }, methods[0]);
		}
		catch (Error error) {
			failure = error;
		}
		catch (RuntimeException runtimeException)
		{
			failure = runtimeException;
		}
		catch (RemoteException remoteException)
		{
			failure = remoteException;
		}
		catch (Throwable throwable)
		{
			// Checked exceptions other than RemoteException end up here and are wrapped in the
			// finally block.
			failure = throwable;
		}
		finally
		{
			// The three type families do not overlap, so test order does not change the outcome;
			// for example, an IOException that is not a RemoteException fails all three tests and
			// is wrapped in RemoteRuntimeException.
			if (failure != null) {
				if ((failure instanceof Error))
					throw ((Error) failure);
				if ((failure instanceof RemoteException))
					throw ((RemoteException) failure);
				if ((failure instanceof RuntimeException))
					throw ((RuntimeException) failure);
				throw new RemoteRuntimeException("Unexpected Exception", failure);
			}
		}

		// Reached only when failure stayed null, because the finally block throws in every other
		// case.
		return result;
	}

	public void deleteVCubes(VCubeID[] ids, DeleteOptions options, SecurityDTO security)
		throws RemoteException {
		Throwable failure = null;

		try
		{
			// deleteVCubes is void, so whatever invoke returns is discarded.
			this.remoteRef.invoke(null, md_deleteVCubes, new Object[]{ (Object) ids, (Object) options, (Object) security }, methods[1]);
		}
		catch (Error error) {
			failure = error;
		}
		catch (RuntimeException runtimeException)
		{
			failure = runtimeException;
		}
		catch (RemoteException remoteException)
		{
			failure = remoteException;
		}
		catch (Throwable throwable)
		{
			failure = throwable;
		}
		finally
		{
			if (failure != null) {
				if ((failure instanceof Error))
					throw ((Error) failure);
				if ((failure instanceof RemoteException))
					throw ((RemoteException) failure);
				if ((failure instanceof RuntimeException))
					throw ((RuntimeException) failure);
				throw new RemoteRuntimeException("Unexpected Exception", failure);
			}
		}
	}

	public EJBHome getEJBHome() throws RemoteException {
		Throwable failure = null;
		EJBHome home = null;

		try
		{
			// getEJBHome takes no parameters, so an empty array is sent with index 2.
			home = (EJBHome) this.remoteRef.invoke(null, md_getEJBHome, new Object[0], methods[2]);
		}
		catch (Error error) {
			failure = error;
		}
		catch (RuntimeException runtimeException)
		{
			failure = runtimeException;
		}
		catch (RemoteException remoteException)
		{
			failure = remoteException;
		}
		catch (Throwable throwable)
		{
			failure = throwable;
		}
		finally
		{
			if (failure != null) {
				if ((failure instanceof Error))
					throw ((Error) failure);
				if ((failure instanceof RemoteException))
					throw ((RemoteException) failure);
				if ((failure instanceof RuntimeException))
					throw ((RuntimeException) failure);
				throw new RemoteRuntimeException("Unexpected Exception", failure);
			}
		}

		return home;
	}

	public Handle getHandle() throws RemoteException {
		Throwable failure = null;
		Handle handle = null;

		try
		{
			// A reply that is not a Handle fails the cast and is rethrown as the resulting
			// RuntimeException.
			handle = (Handle) this.remoteRef.invoke(null, md_getHandle, new Object[0], methods[3]);
		}
		catch (Error error) {
			failure = error;
		}
		catch (RuntimeException runtimeException)
		{
			failure = runtimeException;
		}
		catch (RemoteException remoteException)
		{
			failure = remoteException;
		}
		catch (Throwable throwable)
		{
			failure = throwable;
		}
		finally
		{
			if (failure != null) {
				if ((failure instanceof Error))
					throw ((Error) failure);
				if ((failure instanceof RemoteException))
					throw ((RemoteException) failure);
				if ((failure instanceof RuntimeException))
					throw ((RuntimeException) failure);
				throw new RemoteRuntimeException("Unexpected Exception", failure);
			}
		}

		return handle;
	}

	public Object getPrimaryKey() throws RemoteException {
		Throwable failure = null;
		Object primaryKey = null;

		try
		{
			// No cast is needed because the primary key is returned as a plain Object.
			primaryKey = this.remoteRef.invoke(null, md_getPrimaryKey, new Object[0], methods[4]);
		}
		catch (Error error) {
			failure = error;
		}
		catch (RuntimeException runtimeException)
		{
			failure = runtimeException;
		}
		catch (RemoteException remoteException)
		{
			failure = remoteException;
		}
		catch (Throwable throwable)
		{
			failure = throwable;
		}
		finally
		{
			if (failure != null) {
				if ((failure instanceof Error))
					throw ((Error) failure);
				if ((failure instanceof RemoteException))
					throw ((RemoteException) failure);
				if ((failure instanceof RuntimeException))
					throw ((RuntimeException) failure);
				throw new RemoteRuntimeException("Unexpected Exception", failure);
			}
		}

		return primaryKey;
	}

	public boolean isIdentical(EJBObject other) throws RemoteException {
		Throwable failure = null;
		boolean identical = false;

		try
		{
			// A null reply makes booleanValue throw NullPointerException, which is caught as a
			// RuntimeException and rethrown.
			identical = ((Boolean) this.remoteRef.invoke(null, md_isIdentical, new Object[]{ (Object) other }, methods[5])).booleanValue();
		}
		catch (Error error) {
			failure = error;
		}
		catch (RuntimeException runtimeException)
		{
			failure = runtimeException;
		}
		catch (RemoteException remoteException)
		{
			failure = remoteException;
		}
		catch (Throwable throwable)
		{
			failure = throwable;
		}
		finally
		{
			if (failure != null) {
				if ((failure instanceof Error))
					throw ((Error) failure);
				if ((failure instanceof RemoteException))
					throw ((RemoteException) failure);
				if ((failure instanceof RuntimeException))
					throw ((RuntimeException) failure);
				throw new RemoteRuntimeException("Unexpected Exception", failure);
			}
		}

		return identical;
	}

	public void remove() throws RemoteException, RemoveException {
		Throwable failure = null;

		try
		{
			this.remoteRef.invoke(null, md_remove, new Object[0], methods[6]);
		}
		catch (Error error) {
			failure = error;
		}
		catch (RuntimeException runtimeException)
		{
			failure = runtimeException;
		}
		catch (RemoteException remoteException)
		{
			failure = remoteException;
		}
		catch (RemoveException removeException)
		{
			// remove declares RemoveException, so it gets its own clause and passes through
			// unchanged; without the test at the end it would be wrapped in
			// RemoteRuntimeException.
			failure = removeException;
		}
		catch (Throwable throwable)
		{
			failure = throwable;
		}
		finally
		{
			if (failure != null) {
				if ((failure instanceof Error))
					throw ((Error) failure);
				if ((failure instanceof RemoteException))
					throw ((RemoteException) failure);
				if ((failure instanceof RemoveException))
					throw ((RemoveException) failure);
				if ((failure instanceof RuntimeException))
					throw ((RuntimeException) failure);
				throw new RemoteRuntimeException("Unexpected Exception", failure);
			}
		}
	}

	public void setPropertyValues(VCubeID id, PropertyValueDTO[] values, SecurityDTO security)
		throws RemoteException {
		Throwable failure = null;

		try
		{
			// Uses index 7 for both the descriptor and the Method; the void reply is ignored.
			this.remoteRef.invoke(null, md_setPropertyValues, new Object[]{ (Object) id, (Object) values, (Object) security }, methods[7]);
		}
		catch (Error error) {
			failure = error;
		}
		catch (RuntimeException runtimeException)
		{
			failure = runtimeException;
		}
		catch (RemoteException remoteException)
		{
			failure = remoteException;
		}
		catch (Throwable throwable)
		{
			failure = throwable;
		}
		finally
		{
			if (failure != null) {
				if ((failure instanceof Error))
					throw ((Error) failure);
				if ((failure instanceof RemoteException))
					throw ((RemoteException) failure);
				if ((failure instanceof RuntimeException))
					throw ((RuntimeException) failure);
				throw new RemoteRuntimeException("Unexpected Exception", failure);
			}
		}
	}

	public VCubeDTO[] updateVCubes(VCubeDTO[] cubes, UpdateOptions options, SecurityDTO security)
		throws RemoteException { Throwable failure = null;
		// Stays null only when invoke fails, and in that case the finally block throws before the
		// return.
		VCubeDTO[] result = null;

		try
		{ result = (VCubeDTO[]) this.remoteRef.invoke(null, md_updateVCubes, new Object[]{ (Object) cubes, (Object) options, (Object)security}, methods[8]);
		}
		catch (Error error) {
			failure = error;
		}
		catch (RuntimeException runtimeException)
		{
			failure = runtimeException;
		}
		catch (RemoteException remoteException)
		{
			failure = remoteException;
		}
		catch (Throwable throwable)
		{
			failure = throwable;
		}
		finally
		{
			if (failure != null) {
				if ((failure instanceof Error))
					throw ((Error) failure);
				if ((failure instanceof RemoteException))
					throw ((RemoteException) failure);
				if ((failure instanceof RuntimeException))
					throw ((RuntimeException) failure);
				throw new RemoteRuntimeException("Unexpected Exception", failure);
			}
		}

		return result;
	}

	/**
	 * Printing the stub shows the StubInfo's text rather than an identity of its own.
	 */
	public String toString() {
		return this.stubinfo.toString();
	}

	/**
	 * Order matters here: stubinfo is assigned before ensureInitialized reads it, and remoteRef is
	 * taken last from the same StubInfo; both fields are final.
	 */
	public VCubeManager_jp3oz0_EOImpl_813_WLStub(StubInfo stubInfo)
	{
		super(stubInfo);
		this.stubinfo = stubInfo;
		ensureInitialized(this.stubinfo);
		this.remoteRef = this.stubinfo.getRemoteRef();
	}
}
