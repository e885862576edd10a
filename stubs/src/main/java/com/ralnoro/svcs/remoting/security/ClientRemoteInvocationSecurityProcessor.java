// Stand-in for the platform's client-side processor that sends the caller's Spring Security context with each call.
package com.ralnoro.svcs.remoting.security;

import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.security.core.context.SecurityContextHolder;

import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

public class ClientRemoteInvocationSecurityProcessor implements RemoteInvocationProcessor {

	@Override
	public void process(RemoteInvocation ri) {
		ri.addAttribute(SecurityContextHolder.class.getName(), SecurityContextHolder.getContext());
	}

	@Override
	public void finish(RemoteInvocation ri) {
	}
}
