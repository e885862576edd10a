// Stand-in for the platform's remote-invocation result that carries named attributes back to the client.
package com.ralnoro.svcs.remoting;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.remoting.support.RemoteInvocationResult;

public class RemoteInvocationAttributeResult extends RemoteInvocationResult {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> attributes = new HashMap<String, Object>();

	/** Spring's result keeps value and exception private and final, so both are held here. */
	private Object value;

	private Throwable exception;

	public RemoteInvocationAttributeResult(RemoteInvocationResult rir) {
		this(rir.getValue(), rir.getException());
		if (rir instanceof RemoteInvocationAttributeResult) {
			attributes.putAll(((RemoteInvocationAttributeResult) rir).attributes);
		}
	}

	private RemoteInvocationAttributeResult(Object value, Throwable exception) {
		super(value);
		this.value = value;
		this.exception = exception;
	}

	@Override
	public Object getValue() {
		return value;
	}

	protected void setResultValue(Object value) {
		this.value = value;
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
		return exception instanceof InvocationTargetException;
	}

	@Override
	public Object recreate() throws Throwable {
		if (exception instanceof InvocationTargetException) {
			throw ((InvocationTargetException) exception).getTargetException();
		}
		if (exception != null) {
			throw exception;
		}
		return value;
	}

	public void addAttribute(String key, Object value) {
		attributes.put(key, value);
	}

	public Object getAttribute(String key) {
		return attributes.get(key);
	}
}
