/*
 * Sets the given instance's stateful id on the thread for each call made through the proxy, so
 * scoped objects created inside that call are linked correctly, and clears the id afterwards.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;

/**
 * This class acts as an interceptor for all requests to the transient stateful service.
 * It sets the id in the threadlocal (this is in case any sub processing creates further
 * transient stateful objects) and clears it afterwards.
 *
 */
class StatefulInvocationInterceptor implements MethodInterceptor {
	
	private static final Logger logger = Logger.getLogger(StatefulInvocationInterceptor.class);

	/**
	 * This is the id of the instance the proxy stands for and is set once at construction.
	 */
	private String id;
	
	public StatefulInvocationInterceptor(String id){
		this.id = id;
	}

	public Object invoke(MethodInvocation mi) throws Throwable {
		try {
			// Any id already on the thread is overwritten, not saved.
			StatefulServiceIdHolder.setId(id);
			if( logger.isDebugEnabled() ) {
				logger.debug("Set ID: "+id);
			}
			return mi.proceed();
		} finally {
			// Clearing in finally runs even when the call throws, but an outer id is not restored,
			// so after a nested call the thread holds no id.
			StatefulServiceIdHolder.clear();
		}
	}
	
}
