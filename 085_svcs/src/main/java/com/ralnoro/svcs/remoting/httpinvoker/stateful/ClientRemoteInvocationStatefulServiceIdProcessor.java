/*
 * Adds the current thread's stateful service id to each outgoing client invocation under the key
 * that the server-side processor reads.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

import org.apache.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;

public class ClientRemoteInvocationStatefulServiceIdProcessor implements
		RemoteInvocationProcessor {
	private static final Logger logger = Logger.getLogger(ClientRemoteInvocationStatefulServiceIdProcessor.class);

	/**
	 * A null id from the holder is stored unchanged, so the server side then sees no id for this
	 * call.
	 */
	@Override
	public void process(RemoteInvocation ri) {
		// retrieve this services stateful service ID
		String id = StatefulServiceIdHolder.getId();
		
		// store that ID in the RemoteInvocation
		ri.addAttribute("sasStatefulServiceId", id);
		
		if( logger.isDebugEnabled() ) {
			logger.debug("set id: "+id);
		}
	}

	/**
	 * Nothing is cleared on the client, so the holder's id stays in place for later calls from
	 * this thread.
	 */
	@Override
	public void finish(RemoteInvocation ri) {
	}

}
