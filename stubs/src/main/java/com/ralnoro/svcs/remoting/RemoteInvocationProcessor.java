// Stand-in for the platform's remote-invocation pre-processor contract (com.ralnoro.svcs.remoting).
package com.ralnoro.svcs.remoting;

import org.springframework.remoting.support.RemoteInvocation;

public interface RemoteInvocationProcessor {

	void process(RemoteInvocation ri);

	void finish(RemoteInvocation ri);
}
