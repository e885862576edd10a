// Stand-in for the platform's server-side result that post-processors may change before it is sent back.
package com.ralnoro.svcs.remoting;

import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

public class MutableRemoteInvocationAttributeResult extends RemoteInvocationAttributeResult {

	private static final long serialVersionUID = 1L;

	private final transient RemoteInvocation remoteInvocation;

	private final transient Object service;

	public MutableRemoteInvocationAttributeResult(RemoteInvocation ri, Object service, RemoteInvocationResult rir) {
		super(rir);
		this.remoteInvocation = ri;
		this.service = service;
	}

	public RemoteInvocation getRemoteInvocation() {
		return remoteInvocation;
	}

	public Object getService() {
		return service;
	}

	public void setValue(Object value) {
		setResultValue(value);
	}

	/** The result as sent to the client: value, exception and attributes, without the server-side objects. */
	public RemoteInvocationAttributeResult toRemoteInvocationAttributeResult() {
		return new RemoteInvocationAttributeResult(this);
	}
}
