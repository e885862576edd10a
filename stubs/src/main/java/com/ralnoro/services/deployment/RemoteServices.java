// Stand-in for the platform's RMI transport of deployed services: a served object (or a listener handed to one) is exported, and other JVMs hold a proxy of its interfaces that hands each call to it.
package com.ralnoro.services.deployment;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.ConnectException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;

final class RemoteServices {

	/** The proxy of each object this JVM serves. */
	private static final Map<Object, Remote> SERVED = new IdentityHashMap<Object, Remote>();

	/** What RMI serves, held here: RMI itself holds exported objects only weakly. */
	private static final List<Object> HELD = new ArrayList<Object>();

	private RemoteServices() {
	}

	/** A served object as RMI reaches it: a call by method name and parameter types. */
	interface CallInterface extends Remote {
		Object call(String method, Class<?>[] types, Object[] args) throws Exception;
	}

	/**
	 * Binds the discovery service under the name in a registry on the port of this host, which then serves until it stops, and
	 * each of the services that go by reference (the event broker) under its class name.
	 */
	static synchronized void serve(DiscoveryServiceInterface discovery, List<Object> services, String host, int port, String name)
			throws RemoteException {
		System.setProperty("java.rmi.server.hostname", host);
		Registry registry = LocateRegistry.createRegistry(port);
		HELD.add(registry);
		registry.rebind(name, export(discovery));
		for (Object service : services) {
			if (!(service instanceof Serializable)) {
				registry.rebind(service.getClass().getName(), export(service));
			}
		}
	}

	/** The discovery service bound under the name in the registry at host and port; null where none serves it. */
	static DiscoveryServiceInterface lookup(String host, String port, String name) throws ServiceException {
		try {
			return port == null ? null
					: (DiscoveryServiceInterface) LocateRegistry.getRegistry(host, Integer.parseInt(port)).lookup(name);
		} catch (ConnectException | NotBoundException notServed) {
			return null;
		} catch (RemoteException e) {
			throw new ServiceException(e, "Cannot look up " + name + " at " + host + ":" + port + ": " + e);
		}
	}

	/** The proxy of all the object's interfaces that reaches it from this JVM or any other. */
	static synchronized Remote export(Object served) throws RemoteException {
		Remote proxy = SERVED.get(served);
		if (proxy == null) {
			Set<Class<?>> types = new LinkedHashSet<Class<?>>();
			for (Class<?> type = served.getClass(); type != null; type = type.getSuperclass()) {
				types.addAll(Arrays.asList(type.getInterfaces()));
			}
			Served target = new Served(served);
			HELD.add(target);
			proxy = (Remote) Proxy.newProxyInstance(served.getClass().getClassLoader(), types.toArray(new Class<?>[0]),
					new Caller((CallInterface) UnicastRemoteObject.exportObject(target, 0)));
			SERVED.put(served, proxy);
		}
		return proxy;
	}

	private static final class Served implements CallInterface {

		private final Object served;

		Served(Object served) {
			this.served = served;
		}

		/** Calls the method; a remote object it answers (a found service) goes by its proxy, unless it can go by value. */
		public Object call(String method, Class<?>[] types, Object[] args) throws Exception {
			Object result;
			try {
				result = served.getClass().getMethod(method, types).invoke(served, args);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof Error) {
					throw (Error) e.getCause();
				}
				throw (Exception) e.getCause();
			}
			return result instanceof Remote && !(result instanceof Serializable) ? export(result) : result;
		}
	}

	private static final class Caller implements InvocationHandler, Serializable {

		private static final long serialVersionUID = 1L;

		private final CallInterface served;

		Caller(CallInterface served) {
			this.served = served;
		}

		/** A call of the served object; a remote object handed to it (a listener) goes by its proxy, unless it can go by value. */
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			if (method.getDeclaringClass() == Object.class) {
				return method.getName().equals("equals") ? args[0] != null && Proxy.isProxyClass(args[0].getClass())
						&& Proxy.getInvocationHandler(args[0]) instanceof Caller
						&& served.equals(((Caller) Proxy.getInvocationHandler(args[0])).served) : method.invoke(served, args);
			}
			for (int i = 0; args != null && i < args.length; i++) {
				if (args[i] instanceof Remote && !(args[i] instanceof Serializable)) {
					args[i] = export(args[i]);
				}
			}
			return served.call(method.getName(), method.getParameterTypes(), args);
		}
	}
}
