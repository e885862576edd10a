/*
 * Test helper that stands in for a container's naming. bind sets the system properties for a
 * shared in-memory JNDI context, builds a bean proxy for the remote interface and a home proxy
 * whose create returns that bean, and binds the home under the name in the home class's JNDI_NAME
 * field.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.j2ee.naming.JNDISupport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds an EJB home in an in-memory JNDI, as a container would, whose create() hands out the
 * given implementation of the service's remote interface; ServicesUtils finds it by the home's
 * JNDI_NAME. The bean hands each call to the implementation bound last for its home, since
 * ServicesUtils and the delegates keep the first bean they are given.
 */
public final class ServiceHomes {

	/**
	 * Holds one handler per home class. A later bind for the same home replaces the entry, and
	 * bean proxies made earlier read the entry again on every call.
	 */
	private static final Map<Class, InvocationHandler> SERVICES = new ConcurrentHashMap<Class, InvocationHandler>();

	private ServiceHomes() {
	}

	public static void bind(Class homeClass, InvocationHandler service) throws Exception {
		System.setProperty("sas.java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("sas.org.osjava.sj.jndi.shared", "true");
		System.setProperty("sas.org.osjava.sj.jndi.ignoreClose", "true");
		System.setProperty("sas.org.osjava.sj.delimiter", "/");
		// The remote interface is the return type of the home's no-argument create; if the home
		// has no such method, getMethod throws NoSuchMethodException.
		Class remote = homeClass.getMethod("create").getReturnType();
		ClassLoader loader = homeClass.getClassLoader();
		SERVICES.put(homeClass, service);
		Object bean = Proxy.newProxyInstance(loader, new Class[] {remote},
				(proxy, method, args) -> SERVICES.get(homeClass).invoke(proxy, method, args));
		Object home = Proxy.newProxyInstance(loader, new Class[] {homeClass},
				(proxy, method, args) -> "create".equals(method.getName()) ? bean : null);
		java.lang.reflect.Field name = homeClass.getDeclaredField("JNDI_NAME");
		name.setAccessible(true);
		new JNDISupport().bind((String) name.get(null), home, false);
	}
}
