// Stand-in for the platform web framework's holder of the request the current thread serves.
package com.ralnoro.framework.webapp.holders;

import javax.servlet.ServletRequest;

public final class RequestHolder {

	private static final ThreadLocal<ServletRequest> REQUEST = new ThreadLocal<ServletRequest>();

	private RequestHolder() {
	}

	public static ServletRequest getRequest() {
		return REQUEST.get();
	}

	public static void setRequest(ServletRequest request) {
		REQUEST.set(request);
	}

	public static void clear() {
		REQUEST.remove();
	}
}
