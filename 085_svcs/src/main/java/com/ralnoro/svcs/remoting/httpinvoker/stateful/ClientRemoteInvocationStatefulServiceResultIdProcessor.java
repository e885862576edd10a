/*
 * Picks up the result id that the server attached to a call's result and stores it in the client
 * thread's StatefulServiceResultIdHolder.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.RemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import org.apache.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocationResult;

public class ClientRemoteInvocationStatefulServiceResultIdProcessor
		implements RemoteInvocationResultProcessor {
	
	private static final Logger logger = Logger.getLogger(ClientRemoteInvocationStatefulServiceResultIdProcessor.class);
	
	@Override
	public void process(RemoteInvocationResult rir) {
		// Results of any other type are ignored and leave the holder unchanged.
		if(rir instanceof RemoteInvocationAttributeResult){
			// If the attribute is missing, null is stored, which replaces any id left in the
			// holder from an earlier call.
			String id = (String) ((RemoteInvocationAttributeResult) rir).getAttribute("sasStatefulServiceResultId");
			StatefulServiceResultIdHolder.setId(id);
			if( logger.isDebugEnabled() ) {
				logger.debug("set result id: "+id);
			}
		}

	}

}
