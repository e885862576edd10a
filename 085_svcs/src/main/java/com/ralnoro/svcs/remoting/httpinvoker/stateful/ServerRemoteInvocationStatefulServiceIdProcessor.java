/*
 * On the server, copies the stateful id sent by the client into the thread's
 * StatefulServiceIdHolder for the duration of one exported call.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

import org.apache.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;

public class ServerRemoteInvocationStatefulServiceIdProcessor implements
		RemoteInvocationProcessor {

	private static final Logger logger = Logger.getLogger(ServerRemoteInvocationStatefulServiceIdProcessor.class);
	
	/**
	 * Reads the same attribute key the client processor writes; if it is absent, null is stored,
	 * which makes IdBasedSessionScope create a new instance.
	 */
	@Override
	public void process(RemoteInvocation ri) {
		
		//get the id from the RemoteInvocation
		String id = (String) ri.getAttribute("sasStatefulServiceId");
		
		//set the instance's threadlocal to be that id, so that the scope can access it.
		StatefulServiceIdHolder.setId(id);
		
		if( logger.isDebugEnabled() ) {
			logger.debug("set id: "+id);
		}
	}

	/**
	 * Runs after the target call, so request threads that are reused never carry this call's id
	 * into the next request.
	 */
	@Override
	public void finish(RemoteInvocation ri) {
		//clear the threadlocal so that no other requests access the id
		StatefulServiceIdHolder.clear();
		
		if( logger.isDebugEnabled() ) {
			logger.debug("cleared id");
		}
	}

}
