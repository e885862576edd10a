package com.ralnoro.svcs.remoting.client;

import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulProxyFactory;

import java.util.HashMap;
import java.util.Map;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;

/**
 * This class is the same as a SASClientHttpServiceProxy except that, for the methods named in
 * the <code>returnsStatefulMethodsMap</code>, it returns a stateful proxy created by
 * {@link com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulProxyFactory} for the method's return type.
 *
 */
public class SASClientCreatesStatefulHttpServiceProxy extends SASClientHttpServiceProxy {

	private static final Logger logger = Logger.getLogger(SASClientCreatesStatefulHttpServiceProxy.class);

	private Map<String, Object> returnsStatefulMethodsMap = new HashMap<String, Object>(1);

	public SASClientCreatesStatefulHttpServiceProxy() {
		super();
	}

	public SASClientCreatesStatefulHttpServiceProxy(ServiceRegistryInterface r) {
		super(r);
	}

	public SASClientCreatesStatefulHttpServiceProxy(ServiceRegistryInterface r, Class<?> k) {
		super(r, k);
	}

	/**
	 * Set the Map of methodNames and object types implying that a stateful object has been returned.
	 *
	 * @param returnsStatefulMethodsMap	Map of method names and an Object that implies a stateful object
	 * will be returned from that particular method.
	 */
	public void setReturnsStatefulMethodsMap(Map<String, Object> returnsStatefulMethodsMap) {
		this.returnsStatefulMethodsMap = returnsStatefulMethodsMap;
		if(logger.isDebugEnabled()) {
			logger.debug("Service returns stateful services");
		}
	}

	@Override
	public Object invoke(MethodInvocation mi) throws Throwable {
		Object result = super.invoke(mi);

		// Keys are plain method names, so every overload of a listed method gets a stateful proxy.
		if(returnsStatefulMethodsMap.containsKey(mi.getMethod().getName())) {
			// An empty value means this proxy's own object is the stateful object;
			// the proxy interface is taken from the method's return type.
			Object statefulObj = returnsStatefulMethodsMap.get(mi.getMethod().getName());
			// A null map value would throw here; the value must be non-null.
			if(statefulObj.equals("")) {
				statefulObj = getObject();
			}
			// The declared return type is used as the proxy type, so the listed method must return
			// an interface type the factory can proxy.
			Class<?> statefulClass = mi.getMethod().getReturnType();
			// The remote result is discarded and replaced by the stateful proxy.
			return StatefulProxyFactory.getProxy(statefulObj, statefulClass, this.useInterfaceClassLoader);
		}
		return result;
	}
}
