package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.j2ee.naming.JNDISupport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Binds an EJB home in an in-memory JNDI, as a container would, whose create() hands out the
 * given implementation of the service's remote interface; ServicesUtils finds it by the home's
 * JNDI_NAME.
 */
public final class ServiceHomes {

	private ServiceHomes() {
	}

	public static void bind(Class homeClass, InvocationHandler service) throws Exception {
		System.setProperty("sas.java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("sas.org.osjava.sj.jndi.shared", "true");
		System.setProperty("sas.org.osjava.sj.jndi.ignoreClose", "true");
		System.setProperty("sas.org.osjava.sj.delimiter", "/");
		Class remote = homeClass.getMethod("create").getReturnType();
		ClassLoader loader = homeClass.getClassLoader();
		Object bean = Proxy.newProxyInstance(loader, new Class[] {remote}, service);
		Object home = Proxy.newProxyInstance(loader, new Class[] {homeClass},
				(proxy, method, args) -> "create".equals(method.getName()) ? bean : null);
		java.lang.reflect.Field name = homeClass.getDeclaredField("JNDI_NAME");
		name.setAccessible(true);
		new JNDISupport().bind((String) name.get(null), home, false);
	}
}
