// Stand-in for the platform's remote-invocation result post-processor contract (com.ralnoro.svcs.remoting).
package com.ralnoro.svcs.remoting;

import org.springframework.remoting.support.RemoteInvocationResult;

public interface RemoteInvocationResultProcessor {

	void process(RemoteInvocationResult rir);
}
