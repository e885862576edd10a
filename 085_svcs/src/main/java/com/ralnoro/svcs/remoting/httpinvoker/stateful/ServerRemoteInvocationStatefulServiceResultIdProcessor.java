/*
 * On the server, replaces the return value of configured methods with a null value plus a
 * result-id attribute. The id comes from StatefulServiceResultIdHolder, which IdBasedSessionScope
 * fills when it creates a new instance during the call. The holder is cleared afterwards so the id
 * cannot leak to the next request on this thread.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.MutableRemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

/**
 * Server code to return a result id that is linked to the object it represents.
 */
public class ServerRemoteInvocationStatefulServiceResultIdProcessor implements
		RemoteInvocationResultProcessor {

	private static final Logger logger = Logger.getLogger(ServerRemoteInvocationStatefulServiceResultIdProcessor.class);
	
	/**
	 * Method names are matched only by name, so all overloads of a listed method are treated
	 * alike.
	 */
	private Set<String> returnsStatefulMethodNamesSet = new HashSet<String>(1);
	
	@Override
	public void process(RemoteInvocationResult rir) {
		// Only the exporter's mutable wrapper can have its value and attributes changed, so any
		// other result is left alone.
		if(!(rir instanceof MutableRemoteInvocationAttributeResult)){
			return;
		}
		// Only a null set passed to setReturnsStatefulMethodNames can trigger this early return.
		if (returnsStatefulMethodNamesSet == null) return;		//safety
		// Results that carry an exception keep both the exception and the value untouched.
		if (rir.hasException()) return;		//this will get processed/propagated elsewhere
		
		MutableRemoteInvocationAttributeResult riar = (MutableRemoteInvocationAttributeResult) rir;
		
		RemoteInvocation ri = riar.getRemoteInvocation();
		
		//check if this method is configured to return an stateful service.
		//if so, then set a new resultId in the RemoteInvocation and clear
		//the stateful service result threadlocal so that no other requests can
		//access it.
		
		String methodName = ri != null ? ri.getMethodName() : null;
		// A null method name matches only if null was added to the set.
		if (returnsStatefulMethodNamesSet.contains(methodName)) {
			// This is null if no new scoped instance was created during the call.
			String id = StatefulServiceResultIdHolder.getId();
			// Clearing here means ServerRemoteInvocationStatefulServiceResultProxyProcessor sees
			// no child id if it runs after this processor in the post-processor list.
			StatefulServiceResultIdHolder.clear();
			riar.addAttribute("sasStatefulServiceResultId", id);
			// set the value to null, and let the RemoteInvocation result have the id instead
			riar.setValue(null);
			if( logger.isDebugEnabled() ) {
				logger.debug("set result id: "+id);
				logger.debug("returning null for method: "+ methodName);
			}
		}
	}

	/**
	 * Adds the name to whatever set is current, including a set handed to
	 * setReturnsStatefulMethodNames, and a later call to that setter discards names added here.
	 */
	public void setReturnsStatefulMethodName(String returnsStatefulMethodName) {
		this.returnsStatefulMethodNamesSet.add(returnsStatefulMethodName);
	}

	public void setReturnsStatefulMethodNames(
			Set<String> returnsStatefulMethodNamesSet) {
		// The given set is kept by reference, so later changes to it affect which methods match.
		this.returnsStatefulMethodNamesSet = returnsStatefulMethodNamesSet;
	}
}
