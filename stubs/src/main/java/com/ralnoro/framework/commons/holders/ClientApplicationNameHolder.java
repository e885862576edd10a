// Stand-in for the platform's holder of the current thread's client application name.
package com.ralnoro.framework.commons.holders;

public final class ClientApplicationNameHolder {

	private static final ThreadLocal<String> NAME = new ThreadLocal<String>();

	private ClientApplicationNameHolder() {
	}

	public static String getName() {
		return NAME.get();
	}

	public static void setName(String name) {
		NAME.set(name);
	}
}
