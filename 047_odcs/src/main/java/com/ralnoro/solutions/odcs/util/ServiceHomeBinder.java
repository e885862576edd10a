package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.j2ee.naming.JNDISupport;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.springframework.beans.factory.ListableBeanFactory;

/**
 * Serves the engine's services to the ODCS client's EJB delegates: binds, under the JNDI name of
 * each client home (client.services.ejb.XHome), a home whose create() hands out the service bean
 * "odcs.xService". The client passes the caller's SecurityContext as the last argument of each
 * call; the services take none and read the caller from the thread, so the context is bound to
 * the thread (SolutionsSecurityContextLocator) for the length of the call and dropped from the
 * arguments.
 */
public final class ServiceHomeBinder {
	private static final String HOMES = "com.ralnoro.solutions.odcs.client.services.ejb.";

	private ServiceHomeBinder() {
	}

	/**
	 * Binds a home for each service of the names given (e.g. "DimensionTypeManager"), taken from
	 * the Spring services.
	 */
	public static void bindAll(ListableBeanFactory services, String[] names) throws Exception {
		for (int i = 0; i < names.length; i++) {
			String bean = "odcs." + Character.toLowerCase(names[i].charAt(0)) + names[i].substring(1) + "Service";
			bind(Class.forName(HOMES + names[i] + "Home"), services.getBean(bean));
		}
	}

	public static void bind(Class homeClass, final Object service) throws Exception {
		Class remote = homeClass.getMethod("create").getReturnType();
		ClassLoader loader = homeClass.getClassLoader();
		final Object bean = Proxy.newProxyInstance(loader, new Class[] { remote },
				(proxy, method, args) -> call(service, method, args));
		Object home = Proxy.newProxyInstance(loader, new Class[] { homeClass },
				(proxy, method, args) -> "create".equals(method.getName()) ? bean : null);
		new JNDISupport().bind((String) homeClass.getField("JNDI_NAME").get(null), home, false);
	}

	private static Object call(Object service, Method method, Object[] args) throws Throwable {
		Object[] serviceArgs = args == null ? new Object[0] : args;
		Class[] types = method.getParameterTypes();
		SecurityContext caller = null;
		if (types.length > 0 && types[types.length - 1] == SecurityContext.class) {
			caller = (SecurityContext) serviceArgs[types.length - 1];
			serviceArgs = Arrays.copyOf(serviceArgs, types.length - 1);
			types = Arrays.copyOf(types, types.length - 1);
		}
		Method target = service.getClass().getMethod(method.getName(), types);
		SecurityContext previous = SolutionsSecurityContextLocator.getSecurityContext();
		SolutionsSecurityContextLocator.setSecurityContext(caller);
		try {
			return target.invoke(service, serviceArgs);
		} catch (InvocationTargetException x) {
			throw x.getCause();
		} finally {
			SolutionsSecurityContextLocator.setSecurityContext(previous);
		}
	}
}
