// Stand-in for the platform's remote-invocation result that carries named attributes back to the client.
package com.ralnoro.svcs.remoting;

import java.util.HashMap;
import java.util.Map;

import org.springframework.remoting.support.RemoteInvocationResult;

public class RemoteInvocationAttributeResult extends RemoteInvocationResult {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> attributes = new HashMap<String, Object>();

	public RemoteInvocationAttributeResult(RemoteInvocationResult rir) {
		this(rir.getValue(), rir.getException());
	}

	RemoteInvocationAttributeResult(Object value, Throwable exception) {
		super(value);
		if (exception != null) {
			// RemoteInvocationResult keeps value and exception in private fields set by its constructors only
			RemoteInvocationResult failed = new RemoteInvocationResult(exception);
			copyException(failed);
		}
	}

	private Throwable exception;

	private void copyException(RemoteInvocationResult failed) {
		this.exception = failed.getException();
	}

	@Override
	public Throwable getException() {
		return exception;
	}

	@Override
	public boolean hasException() {
		return exception != null;
	}

	@Override
	public boolean hasInvocationTargetException() {
		return exception instanceof java.lang.reflect.InvocationTargetException;
	}

	@Override
	public Object recreate() throws Throwable {
		if (exception != null) {
			Throwable toThrow = exception instanceof java.lang.reflect.InvocationTargetException
					? ((java.lang.reflect.InvocationTargetException) exception).getTargetException() : exception;
			throw toThrow;
		}
		return getValue();
	}

	public void addAttribute(String key, Object value) {
		attributes.put(key, value);
	}

	public Object getAttribute(String key) {
		return attributes.get(key);
	}

	protected Map<String, Object> getAttributes() {
		return attributes;
	}
}
