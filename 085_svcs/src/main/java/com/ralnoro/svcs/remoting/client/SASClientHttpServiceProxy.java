package com.ralnoro.svcs.remoting.client;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.beans.factory.BeanClassLoaderAware;
import org.springframework.remoting.httpinvoker.HttpInvokerRequestExecutor;

public class SASClientHttpServiceProxy extends SASClientTicketingProxy {

	private static final String SERVICE_URL_PLACEHOLDER = "placeholder";
	private ServiceRegistryInterface registry;
	protected boolean useInterfaceClassLoader = true;

	public SASClientHttpServiceProxy() {}

	public SASClientHttpServiceProxy(ServiceRegistryInterface serviceRegistry) {
		setServiceRegistry(serviceRegistry);
	}

	public SASClientHttpServiceProxy(ServiceRegistryInterface serviceRegistry, Class<?> serviceInterface) {
		// Rejected early because the remoting proxy can only be built for interface types.
		if (!serviceInterface.isInterface()) {
			throw new IllegalArgumentException("Class given to SASClientHttpServiceProxy must be an interface. " +serviceInterface.getName()+"is not.");
		}
		setServiceRegistry(serviceRegistry);
		setServiceInterface(serviceInterface);
	}

	public void setServiceRegistry(ServiceRegistryInterface serviceRegistry) {
		this.registry = serviceRegistry;
	}

	/**
	 * Set whether to use the business interface's classloader to create the
	 * proxy. <br>If set to <code>true</code>, the classloader for the business
	 * interface will be used. <br>If set to <code>false</code>, the default
	 * classloader from HttpInvokerProxyFactoryBean will be used.
	 * <p>By default this property is set to <code>true</code>.
	 *
	 * @param useInterfaceClassLoader value of whether to use the interface's
	 * classloader.
	 */
	public void setUseInterfaceClassLoader(boolean useInterfaceClassLoader) {
		this.useInterfaceClassLoader = useInterfaceClassLoader;
	}

	/**
	 * Synchronized because the service URL is shared state on this proxy, changed per invocation.
	 */
	@Override
	protected synchronized void initialize(MethodInvocation mi) {
		// Lookup the service in the registry
		Class<?> serviceInterface = getServiceInterface();
		RegisteredService registeredService = null;
		// The registry is queried on every initialization, so the URL follows the service if its
		// registration moves.
		registeredService = registry.getServiceByInterface(serviceInterface.getName());

		if (null == registeredService) {
			throw new IllegalStateException("Proxy was unable to find a backing service using criteria: serviceInterface=" + getServiceInterface().getName()
					+ ", registry=" + registry);
		}
		// Must be set before super.initialize, which appends a ticket to this URL.
		setServiceUrl(registeredService.getUrl());

		super.initialize(mi);
	}

	@Override
	public void afterPropertiesSet() {
		if (null == getServiceInterface()) {
			throw new IllegalStateException("Proxy requires a serviceInterface.");
		}
		if (null == registry) {
			throw new IllegalStateException("Proxy does not have required property serviceRegistry.");
		}

		// A placeholder satisfies the parent's required serviceUrl check; the real URL comes from
		// the registry on first invoke.
		setServiceUrl(SERVICE_URL_PLACEHOLDER);

		if (useInterfaceClassLoader) {
			ClassLoader interfaceClassLoader = getServiceInterface().getClassLoader();
			setBeanClassLoader(interfaceClassLoader);
			HttpInvokerRequestExecutor executor = getHttpInvokerRequestExecutor();
			// Executors that deserialize results need the same loader, or returned types from the
			// interface's loader may fail to resolve.
			if (executor instanceof BeanClassLoaderAware) {
				((BeanClassLoaderAware) executor).setBeanClassLoader(interfaceClassLoader);
			}
		}

		super.afterPropertiesSet();
	}
}
