/*
 * Wraps a target in a Spring AOP proxy that exposes the given interface and adds a
 * StatefulInvocationInterceptor. The interceptor is built with the id read from
 * StatefulServiceResultIdHolder on the calling thread, so that id must be set before getProxy
 * runs.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import org.apache.log4j.Logger;
import org.springframework.aop.framework.ProxyFactory;

public class StatefulProxyFactory
{
    public static Object getProxy(Object target, Class<?> interfaces)
    {
	return getProxy(target, interfaces, true);
    }

    public static Object getProxy(Object target, Class<?> interfaces, boolean useInterfaceClassloader)
    {
	String id = StatefulServiceResultIdHolder.getId();
	if (logger.isDebugEnabled()) {
	    logger.debug("Got ID: " + id);
	}
	ProxyFactory pf = new ProxyFactory(target);
	pf.addInterface(interfaces);
	pf.addAdvice(new StatefulInvocationInterceptor(id));
	// The interface's class loader lets the proxy be created where that loader, not the default
	// one, sees the interface.
	if (useInterfaceClassloader)
	    return pf.getProxy(interfaces.getClassLoader());
	else
	    return pf.getProxy();
    }

    private static final Logger logger = Logger.getLogger(StatefulProxyFactory.class);
}
