/*
 * Extends the HTTP invoker client proxy so that configured methods return a stateful proxy instead
 * of the remote value; every call still goes to the server first.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import java.util.HashMap;
import java.util.Map;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

public class HttpInvokerCreatesStatefulProxyFactoryBean extends HttpInvokerProxyFactoryBean {

	private static final Logger logger = Logger.getLogger(HttpInvokerCreatesStatefulProxyFactoryBean.class);

	/**
	 * Maps a method name to the object that gets wrapped; an empty-string value stands for this
	 * factory's own service proxy, and overloads share one entry because only the name is matched.
	 */
	private Map<String, Object> returnsStatefulMethodsMap = new HashMap<String, Object>(1);

	/**
	 * This method is used to configure those methods on the proxy service that return stateful proxy
	 * objects.
	 */
	public void setReturnsStatefulMethodsMap(Map<String, Object> returnsStatefulMethodsMap) {
		this.returnsStatefulMethodsMap = returnsStatefulMethodsMap;
		if( logger.isDebugEnabled() ) {
			logger.debug("Service returns stateful services");
		}
	}

	@Override
	public Object invoke(MethodInvocation mi) throws Throwable {
		// The remote call always happens first, even for stateful methods whose returned value is
		// then dropped in favour of the wrapped proxy.
		Object result = super.invoke(mi);
		
		// if the method called is one of the configured stateful objects methods
		// we need to return a stateful proxy
		if(returnsStatefulMethodsMap.containsKey(mi.getMethod().getName())){
			Object statefulObj = returnsStatefulMethodsMap.get(mi.getMethod().getName());
			// A null map value would throw NullPointerException here, so every configured name
			// needs a non-null value.
			if( statefulObj.equals("") ) {
				statefulObj = getObject(); 
			}
			// The method's declared return type is handed on as the type the stateful proxy must
			// present to the caller.
			Class<?> statefulClass = mi.getMethod().getReturnType();

			
			return StatefulProxyFactory.getProxy(statefulObj, statefulClass);
		}
		
		// if the method called is not stateful, we can return the plain result
		return result;
	}
	
}
