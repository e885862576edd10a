/*
 * Acts as the client-side remote stub for PropertyFinder and its EJBObject methods, sending each
 * call through a RemoteReference. Each method packs its arguments into an Object array and passes
 * them to remoteRef.invoke together with a static RuntimeMethodDescriptor and the matching Method.
 * The descriptors and the methods array are static, so all instances share them; ensureInitialized
 * builds them once, under the class lock, when the first stub is constructed. Error,
 * RuntimeException and RemoteException, plus RemoveException for remove, reach the caller
 * unchanged. Any other Throwable is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder;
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

public final class PropertyFinder_r3a9om_EOImpl_813_WLStub extends Stub implements StubInfoIntf, PropertyFinder, EJBObject, BaseEJBObjectIntf {
	/**
	 * These eight descriptors are null until ensureInitialized runs; every instance method below
	 * relies on them being set.
	 */
	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	private static RuntimeMethodDescriptor removeDescriptor;
	private static RuntimeMethodDescriptor getPropertiesDescriptor;
	private static RuntimeMethodDescriptor findPropertiesByIdsDescriptor;
	private static RuntimeMethodDescriptor findPropertiesByNamesDescriptor;

	/**
	 * Taken from the StubInfo after initialization and used by every remote call; being final, it
	 * never changes for this stub.
	 */
	private final RemoteReference remoteRef;
	private final StubInfo stubinfo;

	// ----------------------------------------------------------------------------
	// Constructor
	// ----------------------------------------------------------------------------
	public PropertyFinder_r3a9om_EOImpl_813_WLStub(StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
		// Runs before remoteRef is read and before any method can be called, so the static
		// descriptors are ready by the time an instance exists.
		ensureInitialized(this.stubinfo);
		this.remoteRef = this.stubinfo.getRemoteRef();
	}

	// ----------------------------------------------------------------------------
	// getStubInfo
	// ----------------------------------------------------------------------------
	public StubInfo getStubInfo() {
		return this.stubinfo;
	}

	// ----------------------------------------------------------------------------
	// ensureInitialized - one-time initialization of the stub
	// ----------------------------------------------------------------------------
	private static synchronized void ensureInitialized(StubInfo info) {
		// The method is static synchronized, so concurrent first constructions build the
		// descriptors only once; later calls return here.
		if (initialized) {
			return;
		}
		// The interfaces are resolved through the stub's own class loader. Each descriptor below
		// is tied to a fixed index of methods, and every call passes that same index to invoke;
		// for example methods[0] pairs with findPropertiesByIdsDescriptor in
		// findProperties(PropertyID[], ...). Changing an index on one side only would send a call
		// under the wrong descriptor.
		Class[] interfaces = info.getInterfaces(info.getClassLoader());
		methods = Utilities.getRemoteRMIMethods(interfaces);
		// propertyFinderClass is loaded on first use and cached, so the later ternaries reuse it.
		// Every descriptor gets the same flag and number arguments.
		findPropertiesByIdsDescriptor = new MethodDescriptor(methods[0], propertyFinderClass == null?(propertyFinderClass = 
			 classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder")):propertyFinderClass, false, true, false, false, 
			 0);
		findPropertiesByNamesDescriptor = new MethodDescriptor(methods[1], propertyFinderClass == null?(propertyFinderClass = 
			 classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder")):propertyFinderClass, false, true, false, false, 
			 0);
		getEJBHomeDescriptor = new MethodDescriptor(methods[2], propertyFinderClass == null?(propertyFinderClass = 
			 classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder")):propertyFinderClass, false, true, false, false, 
			 0);
		getHandleDescriptor = new MethodDescriptor(methods[3], propertyFinderClass == null?(propertyFinderClass = 
			 classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder")):propertyFinderClass, false, true, false, false, 
			 0);
		getPrimaryKeyDescriptor = new MethodDescriptor(methods[4], propertyFinderClass == null?(propertyFinderClass = 
			 classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder")):propertyFinderClass, false, true, false, false, 
			 0);
		getPropertiesDescriptor = new MethodDescriptor(methods[5], propertyFinderClass == null?(propertyFinderClass = 
			 classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder")):propertyFinderClass, false, true, false, false, 
			 0);
		isIdenticalDescriptor = new MethodDescriptor(methods[6], propertyFinderClass == null?(propertyFinderClass = 
			 classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder")):propertyFinderClass, false, true, false, false, 
			 0);
		removeDescriptor = new MethodDescriptor(methods[7], propertyFinderClass == null?(propertyFinderClass = 
			 classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder")):propertyFinderClass, false, true, false, false, 
			 0);

		// The flag is set only after all descriptors are built. If classForName throws part-way
		// through, the flag stays false and the next construction tries again.
		initialized = true;
	}
/**
 * Return the {@link Class} object for a named class
 * @param pClassName name of class to find
 * @return Class object representing the desired class
 */
	static Class classForName(String pClassName) {
		try {
			// Class.forName resolves the name with the class loader that loaded this stub.
			return Class.forName(pClassName);
		} catch (ClassNotFoundException e) {
			// The checked exception is turned into an Error, keeping its message, so callers such
			// as ensureInitialized need no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// ----------------------------------------------------------------------------
	// Methods
	// ----------------------------------------------------------------------------
	public PropertyDTO[] findProperties(PropertyID[] a_id, Locator a_locator, SecurityDTO a_securityDTO) throws RemoteException {
Object __result=null;
		try {

			Object[] __params = {
			a_id,
			a_locator,
			a_securityDTO,
			};
			// Arguments travel in the order they are declared; the Method at index 0 must be the
			// PropertyID overload for the cast of the returned value to match.
			__result = (PropertyDTO[]) this.remoteRef.invoke(null, findPropertiesByIdsDescriptor, __params, methods[0]);
			return (PropertyDTO[])__result;
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public PropertyDTO[] findProperties(String[] a_name, Locator a_locator, SecurityDTO a_securityDTO) throws RemoteException {
Object __result=null;
		try {

			Object[] __params = {
			a_name,
			a_locator,
			a_securityDTO,
			};
			// Index 1 and its descriptor stand for the String-array overload, kept apart from the
			// PropertyID overload at index 0.
			__result = (PropertyDTO[]) this.remoteRef.invoke(null, findPropertiesByNamesDescriptor, __params, methods[1]);
			return (PropertyDTO[])__result;
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public EJBHome getEJBHome() throws RemoteException {
Object __result=null;
		try {

			Object[] __params = {
			};
			// The home is fetched remotely on each call rather than cached in the stub.
			__result = (EJBHome) this.remoteRef.invoke(null, getEJBHomeDescriptor, __params, methods[2]);
			return (EJBHome)__result;
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public Handle getHandle() throws RemoteException {
Object __result=null;
		try {

			Object[] __params = {
			};
			__result = (Handle) this.remoteRef.invoke(null, getHandleDescriptor, __params, methods[3]);
			return (Handle)__result;
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public Object getPrimaryKey() throws RemoteException {
Object __result=null;
		try {

			Object[] __params = {
			};
			// The primary key comes back as a plain Object; this stub does not check its type.
			__result = (Object) this.remoteRef.invoke(null, getPrimaryKeyDescriptor, __params, methods[4]);
			return (Object)__result;
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public PropertyDTO[] getProperties(Locator a_locator, SecurityDTO a_securityDTO) throws RemoteException {
Object __result=null;
		try {

			Object[] __params = {
			a_locator,
			a_securityDTO,
			};
			__result = (PropertyDTO[]) this.remoteRef.invoke(null, getPropertiesDescriptor, __params, methods[5]);
			return (PropertyDTO[])__result;
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public boolean isIdentical(EJBObject a_eo) throws RemoteException {
Object __result=null;
		try {

			Object[] __params = {
			a_eo,
			};
			// The remote result arrives boxed as a Boolean and is unboxed before it is returned.
			__result = (Boolean) this.remoteRef.invoke(null, isIdenticalDescriptor, __params, methods[6]);
			return ((Boolean)__result).booleanValue();
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public void remove() throws RemoteException, RemoveException {
Object __result=null;
		try {

			Object[] __params = {
			};
			// remove has no return value, so the result of invoke is ignored.
			this.remoteRef.invoke(null, removeDescriptor, __params, methods[7]);
			return;
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (RemoveException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	// remote methods and interface class, resolved once in ensureInitialized
	private static Method[] methods;
	/**
	 * The cached PropertyFinder interface class is null until the first descriptor is built in
	 * ensureInitialized.
	 */
	private static Class propertyFinderClass;
	/**
	 * Defaults to false and is read and written only inside the synchronized ensureInitialized.
	 */
	private static boolean initialized;

	public String toString() {
		// The text is taken from the StubInfo, so it reflects the remote target rather than the
		// stub object.
		return this.stubinfo.toString();
	}
}
